/*
 * Cache handler for gateway requests: it builds a cache key from the request body and allows
 * storing only responses the parser marked as successful.
 */
package net.zalvilix.gateway;

import app.json.exclude.JsonSerializer;
import app.net.error.ExtraHttpException;
import app.net.request.spec.ServiceRequest;
import cache.CacheHandler;
import com.qualerel.cardriver.tools.utils.Md5Util;
import com.qualerel.net.RealRequest;
import com.qualerel.net.RealResponse;
import com.qualerel.net.exception.HttpException;
import dispatch.ResponseHandler;
import net.rentarex.NetRequest;
import net.rentarex.RequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gateway 专属缓存转换器
 */
public class GatewayBodyEncoder extends  CacheHandler {
    @Override
    protected String buildKey(NetRequest request, RealRequest body) throws HttpException {
        //获取请求BODY
        Object data = request.getTag() ;
        // A null tag gives an empty string, which org.json's JSONObject rejects, so such requests
        // end in the -30 exception below; a tag serialized to a JSON array fails the same way.
        String json = data!=null?JsonSerializer.getInstance().toJson(data):"" ;
        String serviceName = "" ;
        RequestConfig service = request.getService() ;
        if (service instanceof ServiceRequest)
            serviceName = ((ServiceRequest)service).getServiceName() ;
        try {
            JSONObject jo = new JSONObject(json) ;
            //去除动态参数
            jo.remove("sessionID") ;
            jo.remove("sessionCount") ;
            jo.remove("sessionId") ;
            return Md5Util.md5(jo.toString())+serviceName ;
        } catch (JSONException e) {
            throw new ExtraHttpException(-30, "Got the body key err!") ;
        }
    }

    @Override
    protected boolean shouldStore(NetRequest request, RealRequest body, RealResponse response, ResponseHandler.ResponseParser parser) {
        // GatewayResponseCallback puts "ret" as 4 on business success and 0 otherwise, so only
        // successful responses are cached.
        return parser!=null && ((Integer) parser.parse("ret"))== 4 ;//服务返回正常
    }


}
