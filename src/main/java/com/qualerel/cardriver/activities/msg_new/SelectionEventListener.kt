/*
 * An RxJava consumer that keeps the select-all label in step with string events. "unselectItem"
 * shows "全选" and "allselectItem" shows "全不选". Any other value, null included, is ignored.
 */
package com.qualerel.cardriver.activities.msg_new

import android.widget.TextView
import com.qualerel.cardriver.R
import io.reactivex.functions.Consumer

internal class SelectionEventListener<T: Any> (
        private val activity: NewMsgActivity
): Consumer<String> {

    override fun accept(string: String?) {
        when (string) {
            "unselectItem" -> activity.findViewById<TextView>(R.id.select_all).text = "全选"
            "allselectItem" -> activity.findViewById<TextView>(R.id.select_all).text = "全不选"
        }
    }
}
