/*
 * Text watcher on the new password field that calls the activity's afterTextChanged from
 * onTextChanged, so the complete button updates on every edit; the other two callbacks are empty.
 */
package com.qualerel.cardriver.activities.modify;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Utils;

class NewPwdTextWatcher implements TextWatcher {
  final ModifyPasswordActivity_ViewBinding binding;

  final ModifyPasswordActivity activity;

  NewPwdTextWatcher(ModifyPasswordActivity_ViewBinding binding, ModifyPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // castParam casts the changed text to Editable for afterTextChanged and throws a descriptive
    // error naming both methods when it is not one.
    this.activity.afterTextChanged(Utils.castParam(text, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }
}
