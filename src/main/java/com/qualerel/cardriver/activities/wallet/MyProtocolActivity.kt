/*
 * Shows a protocol page whose title and body are string resources picked by the "status" extra;
 * the back icon finishes the activity.
 */
package com.qualerel.cardriver.activities.wallet

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R

/**
 * 协议页面，status 选择显示的协议（6 为提现协议）
 */
class MyProtocolActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_protocol)
        // Without the extra the status is 6; any other value leaves both title and body empty.
        val status = intent.getIntExtra("status", 6)
        findViewById<TextView>(R.id.tv_center_title).text =
            if (status == 6) getString(R.string.wallet_protocol_title) else ""
        findViewById<TextView>(R.id.tv_content).text =
            if (status == 6) getString(R.string.wallet_protocol_content) else ""
        findViewById<ImageView>(R.id.iv_back_center_title).setOnClickListener { finish() }
    }
}
