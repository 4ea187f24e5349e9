/*
 * Shows a bottom sheet explaining the withdrawable amount: newInstance stores the hour count in
 * the arguments bundle, onCreateView puts it into the tip string, and the button closes the sheet.
 */
package com.qualerel.cardriver.activities.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qualerel.cardriver.R

/**
 * 可提现金额说明（底部弹出），hours 为订单完成后计入可提现金额的小时数
 */
class FirstBottomDialog : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(hours: Int) = FirstBottomDialog().apply {
            arguments = Bundle().apply { putInt("hours", hours) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_first_bottom, container, false)
        // Without an arguments bundle the count is 0, and getInt also gives 0 when the key is
        // absent.
        val hours = arguments?.getInt("hours") ?: 0
        view.findViewById<TextView>(R.id.tv_content).text = getString(R.string.wallet_withdraw_able_tip, hours)
        view.findViewById<TextView>(R.id.tv_dialog_know).setOnClickListener { dismiss() }
        return view
    }
}
