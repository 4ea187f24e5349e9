/*
 * Display-only mapping: each char of UPPER is shown as the char at the same index of LOWER, so
 * both arrays must stay aligned. For example, "AB1" shows as "ab1" while the stored text keeps its
 * case.
 */
package com.qualerel.cardriver.activities.register;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the invitation code in lower case, the form it is saved and checked in.
 */
class VCodeTransformation extends ReplacementTransformationMethod {
  private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
  private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();

  final RegisterFragment2 fragment;

  VCodeTransformation(RegisterFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  protected char[] getOriginal() {
    return UPPER;
  }

  @Override
  protected char[] getReplacement() {
    return LOWER;
  }
}
