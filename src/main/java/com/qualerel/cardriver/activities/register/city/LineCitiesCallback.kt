/*
 * Handles the result of the line-cities request started by RegistSelectCityActivity. On a
 * non-empty reply it appends each city to the activity's shared cityList and looks for the
 * device's current city. It then redraws the list and, if a match was found, reveals the
 * local-city shortcut. Every callback first hides the loading indicator, and failure paths show a
 * toast with the server or request description.
 */
package com.qualerel.cardriver.activities.register.city

import android.view.View
import android.widget.TextView
import com.qualerel.cardriver.R
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortModel
import com.qualerel.cardriver.net.resbeans.GetLineCitiesRqsBean
import com.qualerel.cardriver.tools.utils.ToastUtils2
import com.qualerel.netframe.entity.CancelInfo
import com.qualerel.netframe.entity.ErrorInfo
import com.qualerel.netframe.entity.JsonResponse
import com.qualerel.netframe.entity.RequestInfo
import net.rentarex.RequestListener

class LineCitiesCallback internal constructor(private val activity: RegistSelectCityActivity) : RequestListener {

    override fun onResponse(jsonResponse: JsonResponse?, info: RequestInfo?) {
        activity.showLoading(false)

        val rspInfo: GetLineCitiesRqsBean? = jsonResponse?.getResponseBody(GetLineCitiesRqsBean::class.java)
        // A reply with no cities is treated like a failure and only shows the header description.
        if (rspInfo != null && rspInfo.data.isNotEmpty()) {
            rspInfo.data.forEach {
                // Entries are appended, not replacing earlier ones, and each is a SortModel keyed
                // by the server's cityId.
                activity.cityList.add(SortModel(it.cityName).apply { id = it.cityId })
                // Only the first city whose name appears inside currCityName is taken, for example
                // currCityName "杭州市" matches cityName "杭州".
                if (activity.currCityName.isNotEmpty() && !activity.localCityFound) {
                    if (activity.currCityName.contains(it.cityName)) {
                        activity.localCityFound = true
                        // localBean is a separate SortModel from the one added to cityList, so
                        // marking it later does not touch the list entry.
                        activity.localBean = SortModel(it.cityName).apply { id = it.cityId }
                    }
                }
            }
            activity.showCities(activity.cityList)
            if (activity.localCityFound) {
                activity.findViewById<TextView>(R.id.name_local_city_tag).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.name_local_city).visibility = View.VISIBLE
                // This cuts at the first 市, for example "杭州市" becomes "杭州", before it is shown as
                // the local city label.
                if (activity.currCityName.endsWith("市")) {
                    activity.currCityName = activity.currCityName.substring(0, activity.currCityName.indexOf("市"))
                }
                activity.findViewById<TextView>(R.id.name_local_city).text = activity.currCityName
            }
        } else {
            ToastUtils2.showShort(jsonResponse?.header?.rspDesc)
        }
    }

    /**
     * onSuccess leaves cityList untouched, and only onResponse fills the list.
     */
    override fun onSuccess(jsonResponse: JsonResponse?, info: RequestInfo?) {
        activity.showLoading(false)
        ToastUtils2.showShort(jsonResponse?.header?.rspDesc)
    }

    override fun onCancel(info: CancelInfo?) {
        activity.showLoading(false)
        ToastUtils2.showShort(info?.desc)
    }

    override fun onError(info: ErrorInfo?, requestInfo: RequestInfo?) {
        activity.showLoading(false)
        ToastUtils2.showShort(info?.desc)
    }
}
