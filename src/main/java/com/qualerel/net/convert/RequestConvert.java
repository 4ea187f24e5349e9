/*
 * Maps a RealRequest to one engine's request type; headers go through the converter passed in.
 */
package com.qualerel.net.convert;

import com.qualerel.net.RealRequest;

/**
 * Function: 将RealRequest转换为具体引擎的请求
 */
public abstract class RequestConvert<Request, Headers> {

    public abstract Request getRequest(RealRequest realRequest, RequestHeaderConvert<Headers> convert);
}
