package com.qualerel.cardriver.net.resbeans;

import java.util.List;

/**
 * Inner envelope of getdriverstatus: the photos uploaded so far, under content.imageList.
 */
public class UpStatusResBean {

    private String code;
    private String msg;
    private ContentBean content;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ImageListBean> imageList;

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public static class ImageListBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
