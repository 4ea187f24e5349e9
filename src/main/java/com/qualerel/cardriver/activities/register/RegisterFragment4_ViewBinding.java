/*
 * Binds RegisterFragment4's btnNext by resource ID and forwards its clicks to the fragment's
 * doClick through a debouncing listener. unbind nulls the field, removes the listener and may run
 * only once.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment4_ViewBinding implements Unbinder {
  private RegisterFragment4 target;

  private View view2131296429;

  public RegisterFragment4_ViewBinding(RegisterFragment4 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296429, "field 'btnNext' and method 'doClick'");
    target.btnNext = Utils.castView(view, 2131296429, "field 'btnNext'", Button.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment4 target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
