/*
 * WebView client that shows the activity's loading indicator when a page starts loading and hides
 * it again when that page finishes.
 */
package com.qualerel.cardriver.activities.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 描述：处理加载页面等
 */

class JsBridgeWebViewClient extends WebViewClient {
    final WebviewUseJsBridgeActivity activity;

    JsBridgeWebViewClient(WebviewUseJsBridgeActivity webviewUseJsBridgeActivity) {
        activity=webviewUseJsBridgeActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for each finished page, including pages reached through links or history.
        activity.showLoading(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The base call runs first, then the indicator is shown before the page content arrives.
        activity.showLoading(true);
    }
}
