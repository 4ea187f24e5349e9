/*
 * Shows a web page whose url and title arrive as intent extras, in a WebView configured for
 * scripts, storage, caching and geolocation. onCreate sets the title, configures the view, hooks
 * up back-key handling and schedules the actual page load 50 ms later. onDestroy tears the WebView
 * down.
 */
package com.qualerel.cardriver.activities.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;

public class ShowWebActivity extends BaseActivity {
    private Context context;
    ImageView ivBackCenterTitle;
    ImageView ivPointMy;
    TextView tvCenterTitle;
    String url;
    WebView webView;

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setHorizontalScrollbarOverlay(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The app-cache path is the application's cache directory and the database path is a
        // private "database" directory. Both are resolved through context, which onCreate must set
        // before this runs.
        String path = this.context.getApplicationContext().getCacheDir().getAbsolutePath();
        WebView webView = this.webView;
        webView.getSettings().setAppCachePath(path);
        webView = this.webView;
        webView.getSettings().setAllowFileAccess(true);
        webView = this.webView;
        webView.getSettings().setAppCacheEnabled(true);
        path = this.context.getApplicationContext().getDir("database", 0).getPath();
        WebView webView2 = this.webView;
        webView2.getSettings().setDatabasePath(path);
        webView2 = this.webView;
        // Exposes this activity to page scripts under the name webview.
        webView2.addJavascriptInterface(this, "webview");
        this.webView.setWebViewClient(new ShowWebViewClient(this));
        // Swallow long presses so no context menu appears
        this.webView.setOnLongClickListener(view -> true);
        webView2 = this.webView;
        webView2.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initWebView, which reads it.
        this.context = this;
        setContentView(R.layout.activity_show_web);
        ButterKnife.bind(this);
        this.ivBackCenterTitle.setOnClickListener(new CloseClickListener(this));
        this.tvCenterTitle.setText(getIntent().getStringExtra("title"));
        Bundle bundle = getIntent().getExtras();
        this.url = bundle.getString("url");
        LogUtils.e("--" + this.url);
        // The WebView is looked up directly because the ButterKnife binding does not assign it.
        this.webView = (WebView) findViewById(R.id.web_view);
        initWebView();
        this.webView.setOnKeyListener(new WebBackKeyListener(this));
        // A Handler created here posts to the main thread, so LoadUrlTask runs there 50 ms later,
        // after onCreate has returned.
        new Handler().postDelayed(new LoadUrlTask(this), 50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.webView.destroy();
    }
}
