/*
 * Backs the notice screen: it pages the driver's notices from the server and reads and deletes
 * notifications stored locally for the account. The driver id and account are read from SPUtils
 * once, at construction, and reused for every request and query. refreshNotices resets paging and
 * passes the first page to NoticeListCallback, which fills notices and advances currentPage.
 * loadMoreNotices then asks for currentPage as that callback left it, so refresh has to run first.
 * Local notifications are grouped for the view by their formatted update date.
 */
package com.qualerel.cardriver.activities.msg_new

import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.api.ApiAction
import com.qualerel.cardriver.database.DbSessionManager
import com.qualerel.cardriver.db.beans.XGNotification
import com.qualerel.cardriver.db.beans.XGNotificationDao
import com.qualerel.cardriver.mvp.base.BasePresenter
import com.qualerel.cardriver.mvp.base.BaseView
import com.qualerel.cardriver.net.HttpApi
import com.qualerel.cardriver.net.reqbeans.GetNoticeReqBean
import com.qualerel.cardriver.net.reqbeans.UpdateNoticeReqBean
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean
import com.qualerel.cardriver.tools.utils.ClickUtils
import net.rentarex.RequestAdapter
import net.rentarex.RequestConfig
import net.rentarex.RequestFactory

class MsgPresenter(msgView: NewMsgView) : BasePresenter<BaseView>(msgView) {

    /**
     * Assigned in init and exposed again as noticeView, so callback classes in this package can
     * drive the screen.
     */
    internal val view: NewMsgView
    private val account: String
    private val driverId: Long
    private lateinit var service: RequestConfig
    /**
     * Cleared and refilled by NoticeListCallback; internal so those callbacks can change it
     * directly.
     */
    internal val notices: MutableList<GetNoticeResBean.Data.DataBean> = mutableListOf()
    private val httpApi: HttpApi
    /**
     * Page number used by the next request: set back to 1 by refreshNotices, raised by one in
     * NoticeListCallback only when totalPage is greater than it.
     */
    internal var currentPage: Int = 1
    private var pageSize: Int = 20
    internal var totalPage: Int = 1

    init {
        view = msgView
        // Read once here, so a later change to these stored values is not seen by this instance.
        account = SPUtils.getInstance().getString("nowAccount")
        driverId = SPUtils.getInstance().getLong("driverId")
        httpApi = HttpApi()
    }

    val noticeView: NewMsgView
        get() = view

    fun refreshNotices() {
        currentPage = 1
        totalPage = 1
        // Overwritten by every request method; it holds only the most recent action.
        service = RequestAdapter(ApiAction.GET_NOTICE_LIST)
        val request = RequestFactory.create(
            service,
            GetNoticeReqBean(driverId, currentPage, pageSize, "1,2")
        )
        httpApi.request(request, NoticeListCallback(this))
    }

    /**
     * Does not touch the paging fields; it reuses currentPage and hands the response to
     * GetNoticeCallback.
     */
    fun loadMoreNotices() {
        service = RequestAdapter(ApiAction.GET_NOTICE_LIST)
        val request = RequestFactory.create(
            service,
            GetNoticeReqBean(driverId, currentPage, pageSize, "1,2")
        )
        httpApi.request(request, GetNoticeCallback(this))
    }

    fun loadLocalNotices() {
        val contents: MutableList<XGNotification>
        val db_session = DbSessionManager.getSession()
        val notificationDao = db_session.xgNotificationDao
        val notificationQueryBuilder = notificationDao.queryBuilder()
        notificationQueryBuilder.where(XGNotificationDao.Properties.UserAccount.eq(account))
        // Newest first matters: collectUpdateDates keeps first-seen order, so the date groups also
        // come out newest first.
        notificationQueryBuilder.orderDesc(XGNotificationDao.Properties.Update_time)
        contents = notificationQueryBuilder.list()

        if (contents.isEmpty()) {
            view.showEmptyState()
        } else {
            val dates = collectUpdateDates(contents)
            view.showGroupedOrders(dates, contents)
        }
    }

    /**
     * Removes only the local row with this primary key; nothing is sent to the server.
     */
    fun deleteNotice(id: Long) {
        val db_session = DbSessionManager.getSession()
        val notificationDao = db_session.xgNotificationDao
        notificationDao.deleteByKey(id)
    }

    fun deleteNotices(ids: List<Long>) {
        service = RequestAdapter(ApiAction.DELETE_NOTICE_ITEM)
        val request = RequestFactory.create(
            service,
            UpdateNoticeReqBean(driverId, ids.toReqString())
        )
        httpApi.request(request, UpdateNoticeCallback(this))
    }

    /**
     * Returns each distinct date label once, in first-seen order. For three notices whose labels
     * come out as A, A, B, the result is [A, B].
     */
    private fun collectUpdateDates(contents: List<XGNotification>): MutableList<String> {
        val dates = mutableListOf<String>()
        contents.forEach {
            it?.let {
                if (!dates.contains(ClickUtils.formatRelativeDate(it.update_time))) {
                    dates.add(ClickUtils.formatRelativeDate(it.update_time))
                }
            }
        }
        return dates
    }

    /**
     * Uses the same formatter as collectUpdateDates, so each notice matches exactly one of the
     * labels that method produced.
     */
    fun filterByDate(date: String, contents: List<XGNotification>): MutableList<XGNotification> {
        val currentContents = mutableListOf<XGNotification>()
        contents.forEach {
            it?.let {
                if (date == ClickUtils.formatRelativeDate(it.update_time)) {
                    currentContents.add(it)
                }
            }
        }
        return currentContents
    }

    // Joins the ids with commas and drops the trailing comma
    fun List<Long>.toReqString(): String {
        var idsStr = ""
        forEach {
            idsStr += "$it,"
        }
        // For [5, 9] the loop builds "5,9," and cutting one character gives "5,9".
        return idsStr.substring(0, idsStr.length - 1)
    }
}
