/*
 * Handles one page of the notice list for MsgPresenter. When the body has code "200" and a
 * non-empty list, each status-1 notice is posted to RxBus. The whole page is then appended to
 * owner.notices and that list is pushed to the view. Finally the paging state is updated. Every
 * other outcome ends in view.onRefreshError with whatever description is available: a missing
 * body, a non-200 code, an empty page, onSuccess, an error or a cancel.
 */
package com.qualerel.cardriver.activities.msg_new

import com.qualerel.cardriver.net.resbeans.GetNoticeResBean
import com.qualerel.cardriver.push.RxBus
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener

class GetNoticeCallback internal constructor(private val owner: MsgPresenter): RequestListener {

    override fun onResponse(jsonResponse: JsonResponse, requestInfo: RequestInfo) {
        val getNoticeResBean: GetNoticeResBean? = jsonResponse.getResponseBody(GetNoticeResBean::class.java)
        if (getNoticeResBean != null) {
            // A null or empty list also takes the error branch, so an empty final page shows up as
            // a refresh error instead of turning off load more.
            if (getNoticeResBean.code.equals("200") && getNoticeResBean.data.list != null && !getNoticeResBean.data.list.isEmpty()) {
                // Only status 1 items are posted as events; the append below keeps items of every
                // status.
                val msgs = getNoticeResBean.data.list.filter { it.status == 1 }.toMutableList()
                if (msgs.isNotEmpty()) {
                    msgs.forEach { RxBus.getInstance().post(it) }
                }
                // Adds to notices without clearing it, so pages accumulate.
                owner.notices.addAll(getNoticeResBean.data.list)
                owner.view.refreshNoticeList(owner.notices)
                // totalPage is overwritten by each response, and currentPage advances only on the
                // next line.
                owner.totalPage = getNoticeResBean.data.totalPage
                // Example: totalPage 3, currentPage 1 enables loading more and sets it to 2;
                // once it reaches 3, loading stops.
                if (owner.totalPage > owner.currentPage) {
                    // 还有更多数据可以加载
                    owner.view.setLoadMoreEnabled(true)
                    owner.currentPage += 1
                } else {
                    // 没有更多数据允许加载
                    owner.view.setLoadMoreEnabled(false)
                }
            } else {
                owner.view.onRefreshError(getNoticeResBean.msg)
            }
        } else {
            owner.view.onRefreshError(jsonResponse.header?.rspDesc)
        }
    }

    override fun onSuccess(jsonResponse: JsonResponse, requestInfo: RequestInfo) {
        owner.view.onRefreshError(jsonResponse.header?.rspDesc)
    }

    override fun onError(err: ErrorInfo, requestInfo: RequestInfo) {
        owner.view.onRefreshError(err.desc)
    }

    override fun onCancel(cancelInfo: CancelInfo) {
        owner.view.onRefreshError(cancelInfo.desc)
    }
}
