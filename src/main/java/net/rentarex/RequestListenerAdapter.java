/*
 * Gives empty bodies for error, success and cancel so subclasses override only what they need.
 * onResponse is left abstract and must still be implemented.
 */
package net.rentarex;

import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

public abstract class RequestListenerAdapter implements RequestListener {

    @Override
    public void onError(ErrorInfo error, RequestInfo requestInfo) {}

    @Override
    public void onSuccess(JsonResponse bean, RequestInfo requestInfo) {}

    @Override
    public void onCancel(CancelInfo cancelInfo) {}

}
