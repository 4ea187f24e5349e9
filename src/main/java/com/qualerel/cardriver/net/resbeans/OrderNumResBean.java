/*
 * Carries an order-count response that Android can move between components as a Parcel: a success
 * flag, code and message wrapping a ContentBean of the driver's order counts, price and mileage
 * figures and int flags. Each class writes fields in writeToParcel and reads them back in its
 * Parcel constructor in one fixed order, which must stay matched or every later field is misread.
 * The outer class parcels only success, code and msg, so an instance rebuilt through CREATOR has
 * getContent() return null. Both classes declare only a protected Parcel constructor, so neither
 * has a no-argument constructor.
 */
package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderNumResBean implements Parcelable {

    private boolean success;
    private String msg;
    private String code;
    /**
     * Not part of the parcel: writeToParcel skips it, so it survives only in the original object.
     */
    private ContentBean data;

    /**
     * Reads in the exact order writeToParcel writes: the success byte, then code, then msg; any
     * non-zero byte counts as true.
     */
    protected OrderNumResBean(Parcel in) {
        success = in.readByte() != 0;
        code = in.readString();
        msg = in.readString();
    }
    /**
     * Android locates this public static field by the name CREATOR when unparcelling; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<OrderNumResBean> CREATOR = new Creator<OrderNumResBean>() {
        @Override
        public OrderNumResBean createFromParcel(Parcel in) {
            return new OrderNumResBean(in);
        }

        @Override
        public OrderNumResBean[] newArray(int size) {
            return new OrderNumResBean[size];
        }
    };
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return data;
    }

    public void setContent(ContentBean data) {
        this.data = data;
    }


    /**
     * Nested Parcelable whose parcel layout puts each nullable field behind a presence byte and
     * writes the four int flags last.
     */
    public static class ContentBean implements Parcelable {

        private Integer unFinishOrderNum;
        private String driverId;
        private Integer finishOrderNum;
        private Integer showPriceFlag;
        private Double totalPrice;
        private Float hourInterval;
        private Double mileage;
        /**
         * Primitive flags default to 0 and are always written as plain ints, so unlike the wrapper
         * fields they never read back as null.
         */
        private int canSelect=0;
        private int showLinesDialog=0;
        private int driverBlackFlag; //是否为黑名单司机，1为是，0为不是
        private int driverProhibitionFlag;//司机是否被拒绝接单
        // 可空字段先读一个标记字节，0 表示 null
        protected ContentBean(Parcel in) {
            // Example: a null unFinishOrderNum was written as the single byte 0, so this branch
            // sets null and reads no int, leaving the next read on driverId; a value of 5 was
            // written as byte 1 followed by the int 5.
            if (in.readByte() == 0) {
                unFinishOrderNum = null;
            } else {
                unFinishOrderNum = in.readInt();
            }
            // driverId has no marker byte because the Parcel string methods carry null themselves.
            driverId = in.readString();
            if (in.readByte() == 0) {
                finishOrderNum = null;
            } else {
                finishOrderNum = in.readInt();
            }
            if (in.readByte() == 0) {
                showPriceFlag = null;
            } else {
                showPriceFlag = in.readInt();
            }
            if (in.readByte() == 0) {
                totalPrice = null;
            } else {
                totalPrice = in.readDouble();
            }
            if (in.readByte() == 0) {
                hourInterval = null;
            } else {
                hourInterval = in.readFloat();
            }
            if (in.readByte() == 0) {
                mileage = null;
            } else {
                mileage = in.readDouble();
            }
            // The four int fields come last and have no marker byte, matching the end of
            // writeToParcel.
            canSelect = in.readInt();
            showLinesDialog = in.readInt();
            driverBlackFlag = in.readInt();
            driverProhibitionFlag = in.readInt();
        }

        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        public Integer getUnFinishOrderNum() {
            return unFinishOrderNum;
        }

        public void setUnFinishOrderNum(Integer unFinishOrderNum) {
            this.unFinishOrderNum = unFinishOrderNum;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public Integer getFinishOrderNum() {
            return finishOrderNum;
        }

        public void setFinishOrderNum(Integer finishOrderNum) {
            this.finishOrderNum = finishOrderNum;
        }

        public Integer getShowPriceFlag() {
            return showPriceFlag;
        }

        public void setShowPriceFlag(Integer showPriceFlag) {
            this.showPriceFlag = showPriceFlag;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Float getHourInterval() {
            return hourInterval;
        }

        public void setHourInterval(Float hourInterval) {
            this.hourInterval = hourInterval;
        }

        public Double getMileage() {
            return mileage;
        }

        public void setMileage(Double mileage) {
            this.mileage = mileage;
        }

        public int getCanSelect() {
            return canSelect;
        }

        public void setCanSelect(int canSelect) {
            this.canSelect = canSelect;
        }
        public int getShowLinesDialog() {
            return showLinesDialog;
        }

        public void setShowLinesDialog(int showLinesDialog) {
            this.showLinesDialog = showLinesDialog;
        }

        public int getDriverBlackFlag() {
            return driverBlackFlag;
        }

        public void setDriverBlackFlag(int driverBlackFlag) {
            this.driverBlackFlag = driverBlackFlag;
        }
        public int getDriverProhibitionFlag() {
            return driverProhibitionFlag;
        }

        public void setDriverProhibitionFlag(int driverProhibitionFlag) {
            this.driverProhibitionFlag = driverProhibitionFlag;
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes presence byte 1 before the value, or 0 alone for null; the reader checks that
            // byte to decide whether to read the int, so this pairing and the field order must
            // mirror the constructor.
            if (unFinishOrderNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(unFinishOrderNum);
            }
            dest.writeString(driverId);
            if (finishOrderNum == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(finishOrderNum);
            }
            if (showPriceFlag == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(showPriceFlag);
            }
            if (totalPrice == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(totalPrice);
            }
            if (hourInterval == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeFloat(hourInterval);
            }
            if (mileage == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(mileage);
            }
            // Each primitive is written as-is; adding a field means inserting the matching read at
            // the same position in the constructor.
            dest.writeInt(canSelect);
            dest.writeInt(showLinesDialog);
            dest.writeInt(driverBlackFlag);
            dest.writeInt(driverProhibitionFlag);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 or 0, since the reader compares that byte against
        // 0.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(code);
        dest.writeString(msg);
    }
}
