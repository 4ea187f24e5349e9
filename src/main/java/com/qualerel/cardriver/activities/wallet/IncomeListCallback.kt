package com.qualerel.cardriver.activities.wallet

import net.rentarex.RequestListener
import com.qualerel.cardriver.activities.wallet.bean.IncomeandExpensesResBean
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 收支记录 callback
 */
class IncomeListCallback(presenter: MyWalletPresenter) : RequestListener{
    /**
     * Nullable but set once in init and never cleared, so the !! uses below rely on that.
     */
    private var presenter: MyWalletPresenter? = null
    init {
        this.presenter = presenter
    }

    override fun onResponse(response: JsonResponse?, requestInfo: RequestInfo?) {
        // The body is parsed off the main thread; the view is only touched inside uiThread.
        doAsync {
            val bean = response?.getResponseBody(IncomeandExpensesResBean::class.java)
            uiThread {
                if (bean != null) {
                    if (bean.code == 200 && bean.data != null && bean.data.driverBillDetailPage != null) {
                        // setBillOffset stores the total page count, so loading stays on while
                        // more pages remain than the current pageNum, e.g. totalPage 3 with
                        // pageNum 1 gives true.
                        presenter!!.setBillOffset(bean.data.driverBillDetailPage.totalPage)
                        presenter!!.setLoading(presenter!!.getBillOffset() > presenter!!.getPageNum())
                        // pageNum advances only after a code 200 response with a page; failures
                        // leave it unchanged.
                        presenter!!.setPageNum(presenter!!.getPageNum() + 1)
                        presenter!!.getWalletView()!!.showRefreshState(presenter!!.isLoading(), 0)
                        // The list is replaced, not appended, so each response shows only its own
                        // page.
                        presenter!!.getBills()!!.clear()
                        presenter!!.getBills()!!.addAll(bean.data.driverBillDetailPage.list)
                        presenter!!.getWalletView()!!.showBillList(presenter!!.getBills()!!, bean.data.totalIncome, bean.data.totalExpenditure)
                    } else {
                        presenter!!.getWalletView()!!.showSecretResult(bean.msg)
                    }
                } else {
                    // With no parsable body, the header description is shown, which may be null.
                    presenter!!.getWalletView()!!.showSecretResult(response?.header?.rspDesc)
                }
            }
        }
    }

    /**
     * onSuccess shows only the header text; the bill list is refreshed only in onResponse.
     */
    override fun onSuccess(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                presenter!!.getWalletView()!!.showSecretResult(response?.header?.rspDesc)
            }
        }
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            uiThread {
                presenter!!.getWalletView()!!.showSecretResult(cancelInfo?.desc)
            }
        }
    }

    override fun onError(errorInfo: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                presenter!!.getWalletView()!!.showSecretResult(errorInfo?.desc)
            }
        }
    }
}
