package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Inner envelope of getaccountinfo: the supplier's name and hotline.
 */
public class GetSupportInfoResBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String company_name;
        private String telephone;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            company_name = in.readString();
            telephone = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(company_name);
            dest.writeString(telephone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
