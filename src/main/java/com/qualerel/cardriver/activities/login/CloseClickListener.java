/*
 * Click handler that closes the web page screen by calling finish on the ShowWebActivity it was
 * built with.
 */
package com.qualerel.cardriver.activities.login;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final ShowWebActivity activity;

  CloseClickListener(ShowWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
