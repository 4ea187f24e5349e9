/*
 * Maps an engine's response headers back to RealHeaders; the conversion may fail with IOException.
 */
package com.qualerel.net.convert;

import com.qualerel.net.RealHeaders;

import java.io.IOException;

/**
 * Function: 将具体引擎的响应头转换为RealHeaders
 */
public abstract class ResponseHeaderConvert<Headers> {

    public abstract RealHeaders getResponseHeaders(Headers headers) throws IOException;
}
