/*
 * Runnable that loads the activity's current url into its WebView, reading both fields when it
 * runs rather than when it is built.
 */
package com.qualerel.cardriver.activities.login;

class LoadUrlTask implements Runnable {
  final ShowWebActivity activity;

  LoadUrlTask(ShowWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      // A null or empty url, or a WebView not yet set, skips the load with no error.
      if (this.activity.url != null && !this.activity.url.equals("") && this.activity.webView != null) {
        this.activity.webView.loadUrl(this.activity.url);
      }
    } catch (Exception e) {
      e.getStackTrace();
    }

  }
}
