/*
 * Handles the confirm click of the grab-order dialog: it closes the dialog, shows the loading
 * state, asks the presenter to grab the order by its order number, and then records a click event
 * with Umeng analytics. The analytics fields are read from the default SPUtils preferences at
 * click time, so they describe whoever is logged in when the button is pressed.
 */
package com.qualerel.cardriver.activities.orders.pick

import android.os.Build
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SPUtils
import com.qualerel.cardriver.activities.orders.pick.bean.GetGrabOrderListResBean
import com.qualerel.cardriver.tools.utils.ClickUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap

/**
 * 抢单确认弹窗的点击方法
 */
internal class GrabConfirmCoroutine(
    private val activity: PickOrderActivity,
    private val dialog: MaterialDialog,
    private val parentData: GetGrabOrderListResBean.Data.ParentData
) {
    suspend fun CoroutineScope.invokeSuspend(it: View?) {
        dialog.dismiss()
        activity.showLoading(true)
        //抢用户的单
        activity.presenter.grabOrder(parentData.orderNo)

        //友盟的统计
        val map: ConcurrentHashMap<String, String> =
            ConcurrentHashMap<String, String>()
        // supplierCd, userName and driverId all come from the default SPUtils preferences; the
        // driver id is stored as a long and is turned into text before it goes into the map.
        val suppliercd: String = SPUtils.getInstance().getString("supplierCd")
        map["suppliercd"] = suppliercd
        //司机的id
        val did: String = SPUtils.getInstance().getLong("driverId").toString()
        map["driverid"] = did
        //手机号
        val usertel: String = SPUtils.getInstance().getString("userName")
        map["usertel"] = usertel
        //事件
        map["myevent"] = "司机点击抢单"
        //点击抢单;订单号;接单时间;手机号;司机ID;手机型号
        val detail =
            "pick" + ";" + parentData.orderNo + ";" + ClickUtils.currentDateTime() + ";" + SPUtils.getInstance()
                .getString("userName") + ";" + SPUtils.getInstance().getLong("driverId") + ";" + Build.MODEL
        // detail joins six fields with semicolons in the order given by the comment above, for
        // example pick;<orderNo>;<time>;<userName>;<driverId>;<model>.
        map["detail"] = detail
        // The event id and the map are sent together, after grabOrder has been called, so the grab
        // request is issued before any analytics work runs.
        MobclickAgent.onEvent(activity, "driver_click_order_broadcast", map)
    }
}
