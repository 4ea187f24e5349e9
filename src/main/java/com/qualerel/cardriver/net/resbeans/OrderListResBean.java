package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * 历史订单列表（按时段分页）
 */
public class OrderListResBean {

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

        private List<MobileOrderListBean> mobileOrderList;
        private int totalPage;
        private int showPriceFlag;

        public List<MobileOrderListBean> getMobileOrderList() {
            return mobileOrderList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getShowPriceFlag() {
            return showPriceFlag;
        }
    }
}
