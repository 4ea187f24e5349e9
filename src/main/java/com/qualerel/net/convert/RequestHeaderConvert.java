/*
 * Maps RealHeaders to the header type that an engine's requests carry.
 */
package com.qualerel.net.convert;

import com.qualerel.net.RealHeaders;

/**
 * Function: 将RealHeaders转换为具体引擎的请求头
 */
public abstract class RequestHeaderConvert<Headers> {

    public abstract Headers getRequestHeaders(RealHeaders realHeaders);
}
