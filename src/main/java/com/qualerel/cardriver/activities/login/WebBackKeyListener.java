/*
 * Key listener that turns a back-key press into WebView page-back while there is history, and
 * otherwise returns false so the activity handles back itself.
 */
package com.qualerel.cardriver.activities.login;

import android.view.KeyEvent;
import android.view.View;

class WebBackKeyListener implements View.OnKeyListener {
  final ShowWebActivity activity;

  WebBackKeyListener(ShowWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    // 0 and 4 are KeyEvent.ACTION_DOWN and KEYCODE_BACK; matching only the down event keeps one
    // press from going back twice.
    if (event.getAction() == 0 && keyCode == 4 && this.activity.webView.canGoBack()) {
      this.activity.webView.goBack();
      return true;
    } else {
      return false;
    }
  }
}
