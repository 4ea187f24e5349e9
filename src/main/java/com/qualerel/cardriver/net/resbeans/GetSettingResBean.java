package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Inner envelope of getsettings: the driver's lines, scheduling times and departure place.
 */
public class GetSettingResBean {

    private String code;
    private String msg;
    private boolean success;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Passed between screens as extra "data"; parcelled as its JSON text.
     */
    public static class DataBean implements Parcelable {

        private ArrayList<RideLineListBean> rideLineList;
        private ArrayList<SchedulingTime> schedulingTimeList;
        private DeparturePlaceBean departurePlace;

        public DataBean() {
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), DataBean.class);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ArrayList<RideLineListBean> getRideLineList() {
            return rideLineList;
        }

        public ArrayList<SchedulingTime> getSchedulingTimeList() {
            return schedulingTimeList;
        }

        public DeparturePlaceBean getDeparturePlace() {
            return departurePlace;
        }

        /**
         * 线路；selectedLine为司机已选的接单线路
         */
        public static class RideLineListBean {
            private long lineId;
            private String lineName;
            private boolean selectedLine;
            private long lineStartCityId;
            private long lineEndCityId;

            public long getLineId() {
                return lineId;
            }

            public String getLineName() {
                return lineName;
            }

            public boolean isSelectedLine() {
                return selectedLine;
            }

            public long getLineStartCityId() {
                return lineStartCityId;
            }

            public long getLineEndCityId() {
                return lineEndCityId;
            }
        }

        /**
         * 排班时间
         */
        public static class SchedulingTime {
            private String desc;
            private boolean selected;

            public String getDesc() {
                return desc;
            }

            public boolean isSelected() {
                return selected;
            }
        }

        /**
         * 出发区域及具体地址
         */
        public static class DeparturePlaceBean {
            private Long provinceId;
            private String provinceName;
            private Long cityId;
            private String cityName;
            private Long areaId;
            private String areaName;
            private Long streetId;
            private String streetName;
            private String address;
            private Double latitude;
            private Double longitude;

            public Long getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public Long getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public Long getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public Long getStreetId() {
                return streetId;
            }

            public String getStreetName() {
                return streetName;
            }

            public String getAddress() {
                return address;
            }

            public Double getLatitude() {
                return latitude;
            }

            public Double getLongitude() {
                return longitude;
            }
        }
    }
}
