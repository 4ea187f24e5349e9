/*
 * Dismisses the dialog held by a NaviDialogFragment when Back is pressed, and consumes the key so
 * the dialog's own Back handling does not also run.
 */
package com.qualerel.cardriver.activities.journey;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NaviDialogBackKeyListener implements DialogInterface.OnKeyListener {
  final NaviDialogFragment fragment;

  NaviDialogBackKeyListener(NaviDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Matches both the key-down and the key-up event, because the action is not checked.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (fragment.dialog != null) fragment.dialog.dismiss();
      return true;
    } else {
      return false;
    }
  }
}
