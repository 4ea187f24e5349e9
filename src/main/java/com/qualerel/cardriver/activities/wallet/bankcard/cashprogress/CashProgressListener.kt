/*
 * Rebuilds the fragment's withdrawal-record list from a server response. The JSON body is parsed
 * off the main thread with doAsync, and every change to the fragment happens inside uiThread. On
 * code 200 it stores the returned page number, turns load-more on or off, replaces progressItems
 * and creates one CashProgressSection per record. Other outcomes hide loading, show a toast and
 * update the empty state. It shares progressItems, pageIndex and the section adapter with the
 * fragment, and LoadMoreListener appends to that same list.
 */
package com.qualerel.cardriver.activities.wallet.bankcard.cashprogress

import com.qualerel.cardriver.activities.wallet.bean.CashProgressResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class CashProgressListener(val activity: CashProgressFragment) : RequestListener {
    override fun onResponse(response: JsonResponse?, request: RequestInfo?) {
        doAsync {
            val resBean = response?.getResponseBody(CashProgressResBean::class.java)
            uiThread {
                activity.showLoading(false)
                if (resBean != null) {
                    if (resBean.code == 200) {
                        activity.pageIndex = resBean.data.pageNo
                        // Load-more is turned off once no page follows the current one. With
                        // totalPage 3 and pageNo 3, 3 < 4 holds and loading stops; with pageNo 2,
                        // 3 < 3 fails and it stays on.
                        if (resBean.data.totalPage< resBean.data.pageNo + 1) {
                            activity.recyclerView.setLoadingMoreEnabled(false)
                        } else {
                            activity.recyclerView.setLoadingMoreEnabled(true)
                        }
                        if (resBean.data != null && resBean.data.list!= null) {
                            // Clearing before adding means this response replaces whatever was
                            // shown rather than extending it. The sections are removed too, so the
                            // adapter is rebuilt to match the new list.
                            activity.progressItems.clear()
                            activity.progressItems.addAll(resBean.data.list)
                            activity.getSectionAdapter().removeAllSections()

                            // An empty list calls showListContent(true), the same call made when
                            // the server returns a non-200 code.
                            if (activity.progressItems.isEmpty()) {
                               activity. showListContent(true)
                            } else {
                                activity. showListContent(false)
                                // Each record gets its own section, and that section's header
                                // displays the record.
                                for (detail in activity.progressItems) {
                                    activity.getSectionAdapter().addSection(CashProgressSection(detail))
                                }
                            }
                        }
                    } else {
                        ToastUtils2.showShort(resBean.msg)
                        activity. showListContent(true)
                    }
                } else {
                    // A null body, from a missing response or one that could not be read, falls
                    // back to the header's description. Whether progressItems is still empty is
                    // passed to showListView.
                    ToastUtils2.showShort(response?.header?.rspDesc)
                    activity. showListView(activity.progressItems.isEmpty())
                }
            }
        }
    }

    /**
     * The background block is empty, so doAsync here only hops to the UI thread. No records are
     * read; it just stops loading, shows the header description and updates the view state.
     */
    override fun onSuccess(response: JsonResponse?, request: RequestInfo?) {
        doAsync {
            uiThread {
                activity.showLoading(false)
                ToastUtils2.showShort(response?.header?.rspDesc)
                activity. showListView(activity.progressItems.isEmpty())
            }
        }
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            uiThread {
                activity.showLoading(false)
                ToastUtils2.showShort(cancelInfo?.desc)
                activity. showListView(activity.progressItems.isEmpty())
            }
        }
    }

    override fun onError(errorInfo: ErrorInfo?, request: RequestInfo?) {
        doAsync {
            uiThread {
                activity.showLoading(false)
                ToastUtils2.showShort(errorInfo?.desc)
                activity. showListView(activity.progressItems.isEmpty())
            }
        }
    }
}
