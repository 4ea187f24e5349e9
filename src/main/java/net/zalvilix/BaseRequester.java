/*
 * Base for requesters that validate a NetRequest, set a request builder as its interceptor and
 * enqueue it on the shared CallFactory with a callback made for each request. Subclasses supply
 * the cache handler, the request builder and the callback, and the cache handler is installed once
 * in the constructor. Failed checks skip enqueueing and are reported through the same callback.
 */
package net.zalvilix;

import android.os.Handler;
import android.os.Looper;

import cache.CacheHandler;
import com.qualerel.net.exception.HttpException;
import dispatch.CallFactory;
import dispatch.RequestBuilder;
import net.rentarex.NetRequest;
import net.rentarex.RequestListener;
import net.rentarex.ResponseHandler;

public abstract class BaseRequester implements ResponseHandler {

	private final CallFactory service ;
	private final Handler handler ;

	public BaseRequester(CallFactory service){
		this.service = service ;
		service.setCacheHandler(createEncoder()) ;
		// Handler on the main looper, so every runnable a callback posts through it runs on the UI
		// thread.
		handler = new Handler(Looper.getMainLooper()) ;
	}

	protected void checkRequest(NetRequest request) throws HttpException{
		if ( request==null || request.getService()==null)
			throw new HttpException(-1, "Please check the requester & service ! It can't be null !") ;
	}

	protected void prepareRequest(NetRequest request){
		request.setInterceptor(createRequestFactory()) ;
	}

	public CallFactory getService(){return service ;}

	/**
	 * 执行请求
	 * @param request
	 * @param dispatcher
	 */
	@Override
	public String process(NetRequest request, RequestListener dispatcher) {
		// Created before validation so a failed check can still reach the listener through it.
		RequestCallback callback = createCallback(request,dispatcher,handler) ;
		try {
			checkRequest(request) ;
			prepareRequest(request) ;
			service.newCall(request).enqueue(callback) ;
			return request.getRequestId() ;
		} catch (HttpException e) {
			callback.onFailure(e);
			// A null id tells the caller that nothing was enqueued.
			return null ;
		}
	}
	/**
	 * 删除请求
	 * @param requestId
	 */
	@Override
	public void deliver(String requestId) {
		service.cancel(requestId) ;
	}

	public abstract CacheHandler createEncoder() ;

	public abstract RequestCallback createCallback(NetRequest request,RequestListener dispatcher,Handler handler) ;

	public abstract RequestBuilder createRequestFactory() ;
}
