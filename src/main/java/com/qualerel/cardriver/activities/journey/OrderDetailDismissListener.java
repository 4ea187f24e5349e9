/*
 * Closes the order detail dialog when the back arrow it is attached to is clicked, and does
 * nothing if the dialog was never created.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

class OrderDetailDismissListener implements View.OnClickListener {
  final OrderDetailDialogFragment fragment;

  OrderDetailDismissListener(OrderDetailDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (fragment.dialog != null) {
      fragment.dialog.dismiss();
    }
  }
}
