/*
 * Maps an engine's response to RealResponse, with headers going through the given converter;
 * reading may throw IOException.
 */
package com.qualerel.net.convert;

import com.qualerel.net.RealResponse;

import java.io.IOException;

/**
 * Function: 将具体引擎的响应转换为RealResponse
 */
public abstract class ResponseConvert<Response, Headers> {

    public abstract RealResponse getResponse(Response response, ResponseHeaderConvert<Headers> convert)
        throws IOException;
}
