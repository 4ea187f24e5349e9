package com.qualerel.cardriver.activities.msg_new

import com.qualerel.cardriver.net.resbeans.GetNoticeResBean
import com.qualerel.cardriver.push.RxBus
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener

/**
 * Handles the response to refreshNotices. A usable first page replaces presenter.notices and
 * advances paging. Every other outcome reaches onLoadError.
 */
class NoticeListCallback internal constructor(private val presenter: MsgPresenter) : RequestListener {

    override fun onResponse(jsonResponse: JsonResponse, requestInfo: RequestInfo) {

        val getNoticeResBean = jsonResponse.getResponseBody(GetNoticeResBean::class.java)

        if (getNoticeResBean != null) {

            if (getNoticeResBean.code == "200") {
                // If the code is 200 but the list is null or empty, this falls through to
                // onLoadError with the server's msg.
                if (getNoticeResBean.data.list != null && getNoticeResBean.data.list!!.isNotEmpty()) {
                    // Clearing first makes this a replace: a refresh never keeps notices from an
                    // earlier load.
                    presenter.notices.clear()
                    presenter.notices.addAll(getNoticeResBean.data.list!!)

                    // Each notice with status 1 is posted on RxBus on its own, once per response.
                    val unReadNotice = presenter.notices.filter {
                        it.status == 1
                    }.toList()
                    if (unReadNotice.isNotEmpty()) {
                        for (item in unReadNotice) {
                            RxBus.getInstance().post(item)
                        }
                    }

                    presenter.totalPage = getNoticeResBean.data.totalPage

                    // currentPage only moves past 1 when the server reports more pages. For
                    // example, with totalPage 3 the next loadMoreNotices asks for page 2.
                    if (presenter.totalPage > presenter.currentPage) {
                        presenter
                            .noticeView
                            .setLoadMoreEnabled(true)

                        presenter.currentPage += 1
                    }
                    presenter.noticeView.showNoticeList(presenter.notices)
                    return
                }
            }
            presenter.noticeView.onLoadError(getNoticeResBean.msg)
        } else {
            // The body did not parse, so the header's description is shown. If the header is null,
            // onLoadError receives null.
            presenter.noticeView.onLoadError(jsonResponse.header?.rspDesc)
        }
    }

    override fun onSuccess(response: JsonResponse, requestInfo: RequestInfo) {
        presenter.noticeView.onLoadError(response.header?.rspDesc)
    }

    override fun onCancel(cancelInfo: CancelInfo) {
        presenter.noticeView.onLoadError(cancelInfo.desc)
    }

    override fun onError(err: ErrorInfo, requestInfo: RequestInfo) {
        presenter.noticeView.onLoadError(err.desc)
    }
}
