/*
 * Loads the list of banks for SelectBankCardBelongFragment. onResponse parses the body off the
 * main thread. On the UI thread it then hides loading and, on code 200, replaces the fragment's
 * bankCards with one SortModel per bank before refreshing the list. Other outcomes show a toast,
 * and onSuccess, onCancel and onError delegate to separate async task objects.
 */
package com.qualerel.cardriver.activities.wallet.bankcard

import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortModel
import com.qualerel.cardriver.activities.wallet.bean.BankCardOpenListResBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Locale

class BankCardListCallback(val fragment: SelectBankCardBelongFragment): RequestListener {
    override fun onResponse(response: JsonResponse?, info: RequestInfo?) {
        // When the response is null nothing happens, and the loading state is not changed either.
        if (response != null) {
            // Parse in the background, then rebuild the bank list on the UI thread.
            response.doAsync {
                val bean = response?.getResponseBody(BankCardOpenListResBean::class.java)
                uiThread{
                    fragment.showLoading(false)
                    if(bean != null){
                        if(bean.code == 200){
                            // Clearing first makes each successful response replace the list
                            // rather than append to it.
                            fragment.bankCards.clear()
                            // data maps each key to a list of banks, and all of them are flattened
                            // into one list in the map's own iteration order, with no sorting
                            // here.
                            bean.data.entries.forEach {entryValue ->
                                entryValue.value.forEach {
                                    fragment.bankCards.add(
                                        SortModel(it.name).apply{
                                            // The letter is upper-cased with the device locale, so
                                            // "g" and "G" both end up as "G".
                                            letter = it.firstLetter.uppercase(Locale.getDefault())
                                            id = it.id
                                        }
                                    )
                                }
                            }
                            // The list passed on is the same bankCards list that was just
                            // refilled.
                            fragment.updateList(fragment.bankCards)
                        }else{
                            ToastUtils2.showShort(bean.msg)
                        }
                    }else{
                        ToastUtils2.showShort(response?.header?.rspDesc)
                    }
                }
            }
        }

    }

    override fun onSuccess(response: JsonResponse?, info: RequestInfo?) {
        doAsync(task = BankCardResponseAsyncAction(this, response))
    }

    override fun onCancel(info: CancelInfo?) {
        doAsync(task = CancelAsyncAction(this, info))
    }

    override fun onError(info: ErrorInfo?, requestInfo: RequestInfo?) {
        doAsync(task = ErrorInfoAsync(this, info))
    }
}
