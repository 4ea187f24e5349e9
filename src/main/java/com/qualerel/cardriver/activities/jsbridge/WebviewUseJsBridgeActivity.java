/*
 * Screen that opens one of two web pages in a WebView, chosen by the int extra "activityName".
 * ButterKnife.bind fills the view fields and wires the back icon, titleBar is looked up next, and
 * only then does loadActivityUrl use them. Both the hardware back key and the back icon step back
 * through the WebView history before leaving the screen.
 */
package com.qualerel.cardriver.activities.jsbridge;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.githang.statusbar.StatusBarCompat;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.push.EnvironmentConfig;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

public class WebviewUseJsBridgeActivity extends BaseActivity {

    /**
     * Assigned by WebviewUseJsBridgeActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    WebView webviewUseJsbridge;
    ImageView ivBackCenterTitle;
    ImageView ivPointMy;
    TextView tvCenterTitle;
    private LinearLayout titleBar;

    //加载活动页
    private void loadActivityUrl() {
        // A missing extra reads as 0, which is rejected; 1 and 2 select a page, and any other
        // value leaves url empty and is caught by the empty check below.
        int activityName = getIntent().getIntExtra("activityName", 0);
        String url = "";
        if (activityName == 0) {
            LogUtils.e("活动类型不正确，无法正确加载活动页");
            ToastUtils2.showShort("活动类型不正确，无法正确加载活动页");
            finish();
            return;
        } else if (activityName == 1) {
            tvCenterTitle.setText(getString(R.string.activity_withdraw_title));
            // Query values follow "#/?", so they belong to the URL fragment; they come from values
            // previously stored in SPUtils.
            url = EnvironmentConfig.getInstance().getDriverUrl() + "#/?driverId=" + SPUtils.getInstance().getLong("driverId") +
                    "&loginName=" + SPUtils.getInstance().getString("driverTel") + "&supplierCd=" +
                    SPUtils.getInstance().getString("supplierCd") + "&serviceFlag=" + SPUtils
                    .getInstance().getString("loginOutType");
        } else if (activityName == 2) {
            tvCenterTitle.setTextColor(Color.WHITE);
            tvCenterTitle.setText(getString(R.string.activity_driver_help_title));
            // The help page also recolours the title bar, the status bar and the back icon, which
            // is why titleBar must be set before this method runs.
            titleBar.setBackgroundResource(R.color.colorPrimary);
            StatusBarCompat.setStatusBarColor(WebviewUseJsBridgeActivity.this, getResources().getColor(R.color
                    .colorPrimary));
            ivBackCenterTitle.setImageResource(R.drawable.activity_back_black);
            url = EnvironmentConfig.getInstance().getAwardUrl() + "#/?loginName=" + SPUtils.getInstance().getString
                    ("driverTel");
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.e("未获取到正确的活动url");
            ToastUtils2.showShort("未获取到正确的活动url");
            finish();
            return;
        }
        LogUtils.i(url);
        webviewUseJsbridge.getSettings().setJavaScriptEnabled(true);
        webviewUseJsbridge.setWebChromeClient(new WebChromeClient());
        webviewUseJsbridge.setWebViewClient(new JsBridgeWebViewClient(this));
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webviewUseJsbridge.setOnLongClickListener(v -> true);
        webviewUseJsbridge.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_use_jsbridge);
        ButterKnife.bind(this);
        titleBar = findViewById(R.id.title_bar);
        loadActivityUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the base teardown, once the screen is going away.
        webviewUseJsbridge.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and leaves the screen only when there is no earlier
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webviewUseJsbridge.canGoBack()) {
            webviewUseJsbridge.goBack();   //后退
            return true;    //已处理
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    public void onViewClicked() {
        // Returns without doing anything when ClickUtils reports a rapid repeat.
        if (ClickUtils.isRapidRepeat()) return;
        if (webviewUseJsbridge.canGoBack()) {
            webviewUseJsbridge.goBack();
        } else {
            onBackPressed();
        }
    }
}
