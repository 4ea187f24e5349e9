/*
 * JSON-serializable holder that pairs a typed response body with a business Header of code,
 * description, time and type strings; toString, inherited from JsonBean, prints both as JSON.
 * JsonResponse uses the nested Header type for its business result fields. Header is marked
 * Cloneable, so Object.clone copies it field by field, and since all four fields are strings,
 * copies share nothing mutable.
 */
package com.qualerel.netframe.entity;

public class ResponseContent<T> extends JsonBean {
    private T body;
    private Header header;

    public T getBody() {
        return body;
    }

    public Header getHeader() {
        return header;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * 返回头
     *
     */
    public static final class Header extends JsonBean implements Cloneable {

        /**
         * 处理结果编码
         */
        private String rspCode;

        /**
         * 处理结果文字描述
         */
        private String rspDesc;

        /**
         * 返回时间
         */
        private String rspTime;

        /**
         * 返回类型
         */
        private String rspType;

        /**
         * 处理结果编码
         */
        public String getRspCode() {
            return rspCode;
        }

        /**
         * 处理结果文字描述<br>
         */
        public String getRspDesc() {
            return rspDesc;
        }

        /**
         * 返回时间
         */
        public String getRspTime() {
            return rspTime;
        }

        /**
         * 返回类型
         */
        public String getRspType() {
            return rspType;
        }

        /**
         * Values are stored as given, null included; a null stored here reaches
         * JsonResponse.getRspCode as null, not as the empty string it returns for a missing
         * header.
         */
        public void setRspCode(String rspCode) {
            this.rspCode = rspCode;
        }

        public void setRspDesc(String rspDesc) {
            this.rspDesc = rspDesc;
        }

        public void setRspTime(String rspTime) {
            this.rspTime = rspTime;
        }

        public void setRspType(String rspType) {
            this.rspType = rspType;
        }
    }
}
