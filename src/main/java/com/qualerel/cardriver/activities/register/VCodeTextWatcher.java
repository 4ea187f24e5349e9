/*
 * Only afterTextChanged acts. It reads the field's full length after each edit and sets the
 * fragment's ivClear, using INVISIBLE so the icon's space stays reserved when the field empties.
 */
package com.qualerel.cardriver.activities.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of RegisterFragment2's invitation-code field while it holds text.
 */
class VCodeTextWatcher implements TextWatcher {
  final RegisterFragment2 fragment;

  VCodeTextWatcher(RegisterFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    fragment.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
  }
}
