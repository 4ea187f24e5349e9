/*
 * Requester for gateway services. It shares one static body encoder and one request factory across
 * all instances, creates a GatewayResponseCallback for each request, accepts only ServiceRequest
 * services and, before each call, may install a hostname verifier bound to the service's "host"
 * header.
 */
package net.zalvilix.gateway;

import android.os.Handler;
import android.text.TextUtils;

import app.net.request.spec.ServiceRequest;
import cache.CacheHandler;
import com.qualerel.net.HttpTask;
import com.qualerel.net.RealHeaders;
import com.qualerel.net.exception.HttpException;
import dispatch.CallFactory;
import dispatch.RequestBuilder;
import net.zalvilix.BaseRequester;
import net.zalvilix.RequestCallback;
import net.rentarex.NetRequest;
import net.rentarex.RequestListener;

import javax.net.ssl.HostnameVerifier;

/**
 * 表示一个Gateway请求处理器，实现
 *
 * @see #process(net.rentarex.NetRequest, RequestListener) 请求处理
 * @see #deliver(String) 请求取消
 */
public class GatewayRequester extends BaseRequester {

	static GatewayBodyEncoder encoder = new GatewayBodyEncoder() ;
	static GatewayRequestFactory requestFactory = new GatewayRequestFactory() ;

	public GatewayRequester(CallFactory service){
		super(service) ;
	}

	@Override
    public CacheHandler createEncoder() {
		return encoder ;
	}

	@Override
	protected void prepareRequest(NetRequest request){
		super.prepareRequest(request) ;
		HttpTask task = getService().getHttpTask() ;
		// Once the HTTP task has any verifier this returns early, so the wrapper is installed at
		// most once per task, with the host header of the first request that carries one.
		if (task.getHostnameVerifier() != null)
			return ;
		RealHeaders headers = request.getService().headers();
		HostnameVerifier verifier = task.getDefaultHostnameVerifier();
		if (headers != null) {
			String host = headers.getHeader("host");
			if (!TextUtils.isEmpty(host))
				task.setHostnameVerifier(new HostnameVerifierWrapper(this, verifier, host));
		}
	}

	@Override
    public RequestBuilder createRequestFactory() {
		return requestFactory ;
	}

	@Override
    public RequestCallback createCallback(NetRequest request, RequestListener dispatcher, Handler handler) {
		return new GatewayResponseCallback(request, dispatcher, handler);
	}

	@Override
	protected void checkRequest(NetRequest request) throws HttpException {
		// The base null checks run first, so getService() below is never called on a null request.
		super.checkRequest(request);
		if (!(request.getService() instanceof ServiceRequest)) {
			throw new HttpException(-1, "Please check the service ! It must be gateway service when use gateway-wrapper.");
		}
	}
}
