/*
 * Parses a gateway response into a WrapperJsonResponse, posts it to the listener through onSuccess
 * and returns a ResultMap of parse and server timings, a result code and a cache flag.
 */
package net.zalvilix.gateway;

import android.os.Handler;

import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.wrapper.gateway.entity.WrapperJsonResponse;
import net.zalvilix.RequestCallback;
import net.zalvilix.ResultMap;
import net.rentarex.NetRequest;
import net.rentarex.RequestListener;

public class GatewayResponseCallback extends RequestCallback {
    public GatewayResponseCallback(NetRequest request, RequestListener dispatcher, Handler handler) {
        super(request, dispatcher, handler);
    }

    @Override
    public ResponseParser parseResponse(RealResponse body) throws HttpException {
        // Times only the WrapperJsonResponse construction, in milliseconds, stored as
        // "time-parse".
        long timeStart =System.currentTimeMillis() ;
        final JsonResponse response = new WrapperJsonResponse(getRequest(),body) ;
        long timeEnd =System.currentTimeMillis() ;

        final boolean success = response.isBizSuccess() ;
        onSuccess(response,success);

        ResultMap resultMap = new ResultMap() ;
        resultMap.put("time-parse",timeEnd-timeStart) ;
        // 4 means business success and 0 anything else; GatewayBodyEncoder.shouldStore caches only
        // when it reads 4.
        resultMap.put("ret", success?4:0) ;
        resultMap.put("time-server", response.getRspTime()) ;
        resultMap.put("flag-cache",success) ;
        return resultMap;
    }
}
