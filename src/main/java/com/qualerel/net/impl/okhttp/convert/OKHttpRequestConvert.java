/*
 * Builds an OkHttp Request from a framework RealRequest, copying the URL, method, headers and an
 * optional body, and forcing the request past any cache.
 */
package com.qualerel.net.impl.okhttp.convert;

import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Headers;

import com.qualerel.net.RealHeaders;
import com.qualerel.net.RealRequest;
import com.qualerel.net.RealRequestBody;
import com.qualerel.net.convert.RequestConvert;
import com.qualerel.net.convert.RequestHeaderConvert;

/**
 * 
 * Function: OKHttpRequestConvert
 *
 */
public class OKHttpRequestConvert extends RequestConvert<Request, Headers> {

    @Override
    public Request getRequest(RealRequest realRequest,
                              RequestHeaderConvert<Headers> convert) {
        RealRequestBody realBody = realRequest.body();
        RealHeaders realHeaders = realRequest.headers();
        RequestBody body = null;

        // A null body gives a bodyless request; otherwise the body's type string is parsed into
        // the media type sent with its bytes.
        if (realBody != null) {
            String type = realBody.type();
            body = RequestBody.create(MediaType.parse(type),
                realBody.buffer());
        }

        Request.Builder builder = new Request.Builder();
        // FORCE_NETWORK makes OkHttp skip its response cache and always contact the server.
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        builder.url(realRequest.url());

        builder.headers(convert.getRequestHeaders(realHeaders));
        // OkHttp checks here that the method and body fit together, so a mismatch such as GET with
        // a body throws.
        builder.method(realRequest.method(), body);

        return builder.build();
    }

}
