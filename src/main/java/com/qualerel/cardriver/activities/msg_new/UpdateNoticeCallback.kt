/*
 * Turns the result of a notice update request into a single view.onDeleteResult call. Only
 * onResponse with a body whose code is "200" reports true, passing the server msg. A non-200 body
 * reports false with its msg. A missing body reports false with the header rspDesc. onSuccess,
 * onError and onCancel each report false with their own description.
 */
package com.qualerel.cardriver.activities.msg_new

import com.qualerel.cardriver.net.resbeans.NoContentResBody
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener

class UpdateNoticeCallback internal constructor(private val owner: MsgPresenter): RequestListener {

    override fun onResponse(jsonResponse: JsonResponse, requestInfo: RequestInfo) {
        val updateNoticeResBean: NoContentResBody? = jsonResponse.getResponseBody(NoContentResBody::class.java)
        if (updateNoticeResBean != null) {
            if (updateNoticeResBean.code.equals("200")) {
                owner.view.onDeleteResult(true, updateNoticeResBean.msg)
            } else {
                owner.view.onDeleteResult(false, updateNoticeResBean.msg)
            }
        } else {
            owner.view.onDeleteResult(false, jsonResponse.header?.rspDesc)
        }
    }

    override fun onSuccess(jsonResponse: JsonResponse, requestInfo: RequestInfo) {
        owner.view.onDeleteResult(false, jsonResponse.header?.rspDesc)
    }

    override fun onError(err: ErrorInfo, requestInfo: RequestInfo) {
        owner.view.onDeleteResult(false, err.desc)
    }

    override fun onCancel(cancelInfo: CancelInfo) {
        owner.view.onDeleteResult(false, cancelInfo.desc)
    }
}
