/*
 * Converts OkHttp response headers into a framework RealHeaders, adding each value of each name
 * one at a time.
 */
package com.qualerel.net.impl.okhttp.convert;

import com.squareup.okhttp.Headers;

import com.qualerel.net.RealHeaders;
import com.qualerel.net.convert.ResponseHeaderConvert;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * 
 * Function: OkHttpHeaderConvert
 *
 */
public class OKHttpResponseHeaderConvert extends
    ResponseHeaderConvert<Headers> {

    @Override
    public RealHeaders getResponseHeaders(Headers okfeaders)
        throws IOException {
        RealHeaders headers = new RealHeaders();

        // Null headers, a null name set or a null value list give an empty or partial result
        // instead of an error, so callers always get a RealHeaders object.
        if (okfeaders == null) {
            return headers;
        }

        Set<String> names = okfeaders.names();

        if (names == null) {
            return headers;
        }

        for (String name : names) {
            List<String> values = okfeaders.values(name);

            if (values == null) {
                continue;
            }

            for (String value : values) {
                headers.addHeader(name, value);
            }
        }

        return headers;
    }

}
