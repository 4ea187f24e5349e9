/*
 * Callbacks for the outcome of a request: failure, success, cancellation and a general response
 * notification. Each callback receives the request info, except cancellation, which gets only its
 * CancelInfo.
 */
package net.rentarex;

import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

public interface RequestListener {

    /**
     * 请求失败。
     */
    void onError(ErrorInfo error, RequestInfo requestInfo);

    /**
     * 请求成功。
     */
    void onSuccess(JsonResponse bean, RequestInfo requestInfo);

    /**
     * 请求被取消。
     */
    void onCancel(CancelInfo cancelInfo);

    /**
     * 请求响应。
     */
    void onResponse(JsonResponse bean, RequestInfo requestInfo);

}
