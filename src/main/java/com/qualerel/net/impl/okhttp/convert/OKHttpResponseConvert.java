/*
 * Turns an OkHttp Response into a framework RealResponse: it reads the whole body into a string,
 * records the charset from Content-Type, and converts the status code and headers.
 */
package com.qualerel.net.impl.okhttp.convert;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.internal.Util;

import com.qualerel.net.RealResponse;
import com.qualerel.net.RealResponseBody;
import com.qualerel.net.convert.ResponseConvert;
import com.qualerel.net.convert.ResponseHeaderConvert;

import java.io.IOException;

/**
 * 
 * Function: OKHttpResponseConvert
 *
 */
public class OKHttpResponseConvert extends ResponseConvert<Response, Headers> {

    @Override
    public RealResponse getResponse(Response response,
                                    ResponseHeaderConvert<Headers> convert)
        throws IOException {
        ResponseBody body = null;
        MediaType contentType = null;

        body = response.body();
        // string() reads the entire body into memory and closes it, so the body is consumed here
        // and cannot be read a second time.
        RealResponseBody realResponseBody = new RealResponseBody(body.string());
        contentType = body.contentType();

        if (contentType != null) {
            // The charset falls back to UTF-8 when Content-Type names none; with no Content-Type
            // at all, no charset is set.
            realResponseBody.setCharset(contentType.charset(Util.UTF_8));
        }

        RealResponse.Builder builder = new RealResponse.Builder();
        return builder.headers(
            convert.getResponseHeaders(response.headers()))
            .response(realResponseBody).code(response.code()).build();
    }

}
