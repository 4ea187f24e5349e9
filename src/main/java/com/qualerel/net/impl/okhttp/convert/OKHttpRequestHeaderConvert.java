/*
 * Copies every framework header into an OkHttp Headers object, adding each value separately so a
 * key with several values becomes repeated header lines.
 */
package com.qualerel.net.impl.okhttp.convert;

import com.squareup.okhttp.Headers;

import com.qualerel.net.RealHeaders;
import com.qualerel.net.convert.RequestHeaderConvert;

import java.util.List;

/**
 * 
 * Function: OKHttpHeadersConvert
 *
 */
public class OKHttpRequestHeaderConvert extends
    RequestHeaderConvert<Headers> {

    @Override
    public Headers getRequestHeaders(RealHeaders realHeaders) {
        Headers.Builder builder = new Headers.Builder();

        for (String key : realHeaders.keys()) {
            List<String> headers = realHeaders.getHeaders(key);

            // A key whose value list is null is skipped rather than sent with an empty value.
            if (headers == null) {
                continue;
            }

            for (String value : headers) {
                builder.add(key, value);
            }
        }

        return builder.build();
    }

}
