package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * 首页当前订单列表（分页）
 */
public class OrderListNewResBean {

    private boolean success;
    private String code;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MobileOrderListNewBean> mobileOrderList;
        private int totalPage;
        private int totalRows;
        private int showPriceFlag;

        public List<MobileOrderListNewBean> getMobileOrderList() {
            return mobileOrderList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public int getShowPriceFlag() {
            return showPriceFlag;
        }
    }
}
