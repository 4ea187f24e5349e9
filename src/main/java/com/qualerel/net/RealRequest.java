/*
 * Describes one HTTP request assembled through the nested Builder, where the url, GET or POST,
 * headers and an optional body are set before build hands them to the request. When a body is
 * present, the constructor appends its type as a Content-Type header.
 */
package com.qualerel.net;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 请求实体类
 */
public class RealRequest {


    private RealHeaders mHeaders;
    private String mUrlString;
    private String mMethod;
    private RealRequestBody mRequestBody;
    private static final String[] METHODS = {"POST", "GET"};
    /**
     * Only the names in this set are accepted as methods, and the comparison is case-sensitive, so
     * "post" is rejected.
     */
    private static final Set<String> SET_METHODS = new LinkedHashSet<>(Arrays.asList(METHODS));

    public RealRequestBody body() {
        return mRequestBody;
    }

    public RealHeaders headers() {
        return mHeaders;
    }

    public String method() {
        return mMethod;
    }

    public String url() {
        return mUrlString;
    }


    private RealRequest(Builder builder) {
        this.mUrlString = builder.urlString;
        this.mMethod = builder.method;
        this.mRequestBody = builder.requestBody;
        // The request keeps the builder's own RealHeaders object rather than a copy, so the
        // Content-Type added below also lands in the builder's headers.
        this.mHeaders = builder.headers;

        if (this.mRequestBody != null) {
            this.mHeaders.addHeader("Content-Type", this.mRequestBody.type());
        }

    }

    public static class Builder {
        private String urlString;
        /**
         * Requests default to GET with no body when neither get nor post is called.
         */
        private String method = "GET";
        private RealRequestBody requestBody;
        private RealHeaders headers;

        public Builder() {
            headers = new RealHeaders();
        }

        private boolean checkMethod(String method) {
            return method != null && SET_METHODS.contains(method);
        }


        private void method(String method, RealRequestBody requestBody) {

            // An unsupported method leaves both the earlier method and the earlier body unchanged.
            if (!checkMethod(method)) {
                return;
            }
            this.method = method;
            if (requestBody == null) {
                if (method.equals(METHODS[1])) {
                    requestBody = null;
                } else {
                    // A POST without a body gets an empty JSON-typed body, so a Content-Type
                    // header is still added, while a GET keeps a null body.
                    requestBody = RealRequestBody.create("application/json;charset=utf-8", new byte[]{});
                }
            }
            this.requestBody = requestBody;
        }

        public Builder addHeader(String key, String value) {
            this.headers.addHeader(key, value);
            return this;
        }


        public RealRequest build() {
            return new RealRequest(this);
        }

        public Builder get() {
            method("GET", null);
            return this;
        }

        public Builder header(String key, String value) {
            if (key == null || value == null)
                return this;

            // Replaces every earlier value for this exact name, whereas addHeader appends to them.
            this.headers.setHeader(key, value);
            return this;
        }

        public Builder headers(RealHeaders headers) {
            this.headers.headers(headers);
            return this;
        }


        public Builder post(RealRequestBody body) {
            method("POST", body);
            return this;

        }

        public Builder url(String url) {
            this.urlString = url;
            return this;
        }

        public Builder header(String key, int value) {
            return header(key, String.valueOf(value));
        }

        public Builder header(String key, boolean value) {
            return header(key, String.valueOf(value));
        }

    }


}
