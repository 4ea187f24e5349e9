/*
 * Handles the request for the income and expense record and updates a MyWalletPresenter.
 * onResponse parses the body into IncomeandExpensesResBean on a background thread, then switches
 * to the UI thread. There it either loads the page into the presenter's bills, paging fields and
 * view, or shows a message. The other three callbacks only show the header, cancel or error
 * description. Each callback dereferences presenter with !!, so presenter must not be null by the
 * time any UI block runs.
 */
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
    private var presenter: MyWalletPresenter? = null
    init {
        this.presenter = presenter
    }

    override fun onResponse(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            val bean = response?.getResponseBody(IncomeandExpensesResBean::class.java)
            uiThread {
                if (bean != null) {
                    if (bean.code == 200 && bean.data != null && bean.data.driverBillDetailPage != null) {
                        presenter!!.billOffset = bean.data.driverBillDetailPage.totalPage
                        // loading is computed before pageNum is incremented. With totalPage 3 and
                        // pageNum 1, loading is true and pageNum becomes 2. With totalPage 2 and
                        // pageNum 2, loading is false.
                        presenter!!.loading = presenter!!.billOffset > presenter!!.pageNum
                        presenter!!.pageNum = presenter!!.pageNum + 1
                        presenter!!.walletView.showRefreshState(presenter!!.loading, 0)
                        // Clearing before addAll leaves bills holding only this response's page
                        // list.
                        presenter!!.bills.clear()
                        presenter!!.bills.addAll(bean.data.driverBillDetailPage.list)
                        presenter!!.walletView.showBillList(presenter!!.bills, bean.data.totalIncome, bean.data.totalExpenditure)
                    } else {
                        // A non-200 code or missing data or page falls through to here and shows
                        // the bean's msg.
                        presenter!!.walletView.showSecretResult(bean.msg)
                    }
                } else {
                    // A null bean, including one from a null response, falls back to the header's
                    // rspDesc, which may itself be null.
                    presenter!!.walletView.showSecretResult(response?.header?.rspDesc)
                }
            }
        }
    }

    override fun onSuccess(response: JsonResponse?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                presenter!!.walletView.showSecretResult(response?.header?.rspDesc)
            }
        }
    }

    override fun onCancel(cancelInfo: CancelInfo?) {
        doAsync {
            uiThread {
                presenter!!.walletView.showSecretResult(cancelInfo?.desc)
            }
        }
    }

    override fun onError(errorInfo: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync {
            uiThread {
                presenter!!.walletView.showSecretResult(errorInfo?.desc)
            }
        }
    }
}
