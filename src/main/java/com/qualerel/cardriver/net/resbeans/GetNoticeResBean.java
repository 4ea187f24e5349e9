/*
 * Holds a page of system notices: the envelope's code and message, data with the notice list and
 * total page count, and DataBean notices that are Parcelable so one can travel in an Intent or
 * Bundle. Parceling writes and reads the fields in one fixed order.
 */
package com.qualerel.cardriver.net.resbeans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 系统通知列表
 */
public class GetNoticeResBean {

    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null rather than empty when the body lacks it.
         */
        private List<DataBean> list;
        /**
         * A primitive, so an absent value reads 0.
         */
        private int totalPage;

        public List<DataBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * 一条通知；status 1为未读
         */
        public static class DataBean implements Parcelable {

            private long id;
            private String title;
            private String content;
            private int status;
            private String createTime;

            public DataBean() {
            }

            /**
             * Reads in the order writeToParcel writes: id, title, content, status, createTime;
             * adding or reordering a field means changing both, or values land in the wrong
             * fields.
             */
            protected DataBean(Parcel in) {
                id = in.readLong();
                title = in.readString();
                content = in.readString();
                status = in.readInt();
                createTime = in.readString();
            }

            /**
             * Android finds this public static field by the exact name CREATOR to rebuild the
             * object from a parcel.
             */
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
                dest.writeLong(id);
                dest.writeString(title);
                dest.writeString(content);
                dest.writeInt(status);
                dest.writeString(createTime);
            }

            @Override
            public int describeContents() {
                // 0: the parcel holds no file descriptors.
                return 0;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            @Override
            public String toString() {
                // Content is left out of this text.
                return "DataBean{id=" + id + ", title=" + title + ", status=" + status + ", createTime=" + createTime + "}";
            }
        }
    }
}
