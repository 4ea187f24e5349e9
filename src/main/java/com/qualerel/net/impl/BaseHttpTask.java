/*
 * Template for one HTTP exchange: a subclass supplies the four converters and get, the engine
 * call, and executed runs them in a fixed order: convert the request, call get, then convert the
 * response. The converters are fetched anew on every call, so a subclass may return shared or
 * fresh instances.
 */
package com.qualerel.net.impl;

import com.qualerel.net.HttpTask;
import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.convert.RequestConvert;
import com.qualerel.net.convert.RequestHeaderConvert;
import com.qualerel.net.convert.ResponseConvert;
import com.qualerel.net.convert.ResponseHeaderConvert;
import com.qualerel.net.exception.ErrorCode;
import com.qualerel.net.exception.HttpException;

import java.io.IOException;

/**
 * Function: 通讯任务基类。请求经转换器交给具体引擎执行，响应再转换回RealResponse；
 * 引擎的IO异常（连接失败、超时）以ERROR_CODE_CONNECTION抛出。
 */
public abstract class BaseHttpTask<Request, Response, RequestHeaders, ResponseHeaders> implements HttpTask {

    protected abstract RequestConvert<Request, RequestHeaders> reqConvert();

    protected abstract RequestHeaderConvert<RequestHeaders> reqHeaderConvert();

    protected abstract ResponseConvert<Response, ResponseHeaders> rspConvert();

    protected abstract ResponseHeaderConvert<ResponseHeaders> rspHeaderConvert();

    protected abstract Response get(Request request) throws IOException;

    @Override
    public RealResponse executed(RealRequest realRequest) throws HttpException {
        try {
            // The header converter is handed to the request converter, which decides how headers
            // are attached to the engine request.
            Request request = reqConvert().getRequest(realRequest, reqHeaderConvert());
            return rspConvert().getResponse(get(request), rspHeaderConvert());
        } catch (IOException e) {
            // IOExceptions thrown while reading the response in getResponse are caught here too,
            // so they also report as connection errors; runtime exceptions pass through unwrapped.
            throw new HttpException(ErrorCode.ERROR_CODE_CONNECTION, e.getMessage(), e);
        }
    }
}
