/*
 * Returning true after loadUrl tells the WebView the navigation is handled here, so tapped links
 * replace the current page instead of going to another app.
 */
package com.qualerel.cardriver.activities.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 描述：页面内的链接在本WebView中打开
 */
class ShowWebViewClient extends WebViewClient {
    final ShowWebActivity activity;

    ShowWebViewClient(ShowWebActivity showWebActivity) {
        activity = showWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
