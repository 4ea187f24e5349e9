/*
 * Concrete OkHttp task that plugs four converters into the base task. One turns a framework
 * request into an OkHttp Request, and one builds OkHttp Headers from framework headers. The other
 * two turn an OkHttp Response and its Headers back into framework types. Every task instance
 * shares the same static converter objects, and the converter classes shown keep no fields.
 */
package com.qualerel.net.impl.okhttp;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.qualerel.net.convert.RequestConvert;
import com.qualerel.net.convert.RequestHeaderConvert;
import com.qualerel.net.convert.ResponseConvert;
import com.qualerel.net.convert.ResponseHeaderConvert;
import com.qualerel.net.impl.okhttp.convert.OKHttpRequestConvert;
import com.qualerel.net.impl.okhttp.convert.OKHttpRequestHeaderConvert;
import com.qualerel.net.impl.okhttp.convert.OKHttpResponseConvert;
import com.qualerel.net.impl.okhttp.convert.OKHttpResponseHeaderConvert;

/**
 * 
 * Function: OKHttp通讯实现
 *
 */
public class OKHttpTask extends OKHttpBaseTask {

    /**
     * Created once at class load and reused by every task on any thread.
     */
    private static final OKHttpRequestConvert CONVERT_REQUEST = new OKHttpRequestConvert();
    private static final OKHttpRequestHeaderConvert CONVERT_HEADER_REQUEST = new OKHttpRequestHeaderConvert();
    private static final OKHttpResponseConvert CONVERT_RESPONSE_DATA = new OKHttpResponseConvert();
    private static final OKHttpResponseHeaderConvert CONVERT_HEADER_RESPONSE = new OKHttpResponseHeaderConvert();

    @Override
    protected RequestConvert<Request, Headers> reqConvert() {
        return CONVERT_REQUEST;
    }

    @Override
    protected RequestHeaderConvert<Headers> reqHeaderConvert() {
        return CONVERT_HEADER_REQUEST;
    }

    @Override
    protected ResponseConvert<Response, Headers> rspConvert() {
        return CONVERT_RESPONSE_DATA;
    }

    @Override
    protected ResponseHeaderConvert<Headers> rspHeaderConvert() {
        return CONVERT_HEADER_RESPONSE;
    }

}
