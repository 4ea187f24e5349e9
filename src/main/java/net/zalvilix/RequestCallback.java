/*
 * Base callback that turns transport results into listener notifications, each wrapped in a
 * runnable and posted to the handler given by the requester. Subclasses parse responses and call
 * onSuccess, and errors arrive through onError.
 */
package net.zalvilix;

import android.os.Handler;

import com.qualerel.net.RealRequest;
import com.qualerel.net.exception.HttpException;
import com.qualerel.netframe.entity.JsonResponse;
import dispatch.ResponseHandler;
import net.rentarex.NetRequest;
import net.rentarex.RequestListener;

/**
 * 请求回调处理
 */
public abstract class RequestCallback implements ResponseHandler {

	/**
	 * Package-private so the runnables can read the request and the listener when they run.
	 */
	final NetRequest request ;
	final RequestListener listener ;
	private final Handler handler;

	public RequestCallback(NetRequest request, RequestListener listener, Handler handler){
		this.request = request ;
		this.listener = listener ;
		this.handler = handler ;
	}

	@Override
	public void onError(RealRequest request, HttpException e) {
		// -4 表示请求已取消
		if (e.getErrorCode() == -4) {
			// Error code -4 marks a cancelled request, so it is reported through onCancel rather
			// than onFailure.
			onCancel();
		} else
			onFailure(e);
	}

	public NetRequest getRequest(){
		return request ;
	}

	protected void post(Runnable runnable){
    	handler.post(runnable) ;
	}

	/**
	 * 请求成功
	 * */
	protected void onSuccess(JsonResponse response, boolean success) {
		// With no listener nothing is posted, and the same check guards failure and cancel.
		if (listener != null) {
			post(new SuccessRunnable(this, success, response));
		}
	}

	/**
	 * 请求失败
	 * */
	protected void onFailure(HttpException e) {
		if (listener != null) {
			post(new ErrorRunnable(this, e));
		}
	}

	/**
	 * 请求取消
	 * */
	protected void onCancel() {
		if (listener != null) {
			post(new CancelRunnable(this));
		}
	}
}
