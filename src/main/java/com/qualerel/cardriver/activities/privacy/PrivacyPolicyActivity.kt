/*
 * Shows the privacy policy screen: onCreate sets the layout, fills the title bar, then loads a
 * bundled HTML page into a WebView.
 */
package com.qualerel.cardriver.activities.privacy

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.qualerel.cardriver.BaseActivity
import com.qualerel.cardriver.R

class PrivacyPolicyActivity : BaseActivity() {
    fun initTitle() {
        findViewById<TextView>(R.id.tv_center_title).text = "隐私政策"
        findViewById<ImageView>(R.id.iv_back_center_title).setImageResource(2131230909)
        // The back icon routes through BackClickListener, which calls onBackPressed on this
        // activity.
        findViewById<ImageView>(R.id.iv_back_center_title).setOnClickListener(BackClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492917)
        initTitle()
        findViewById<WebView>(R.id.webview_privacy).loadUrl("file:///android_asset/privacy.html")
    }
}
