/*
 * Binds RegisterFragment2's code field and clear icon, ButterKnife style, and attaches listeners
 * to the clear icon and the next button. The next button is kept only so its listener can be
 * removed. unbind clears both fragment fields and both listeners, and throws if called twice.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterFragment2_ViewBinding implements Unbinder {
  private RegisterFragment2 target;

  private View ivClearView;

  private View btnNextView;

  public RegisterFragment2_ViewBinding(final RegisterFragment2 target, View source) {
    this.target = target;

    View view;
    target.etVCode = Utils.findRequiredViewAsType(source, 2131296529, "field 'etVCode'", EditText.class);
    view = Utils.findRequiredView(source, 2131296601, "field 'ivClear' and method 'doClick'");
    target.ivClear = Utils.castView(view, 2131296601, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new Fragment2ClickForwarder1(this, target));
    // The next button has no fragment field; its description names only the method.
    view = Utils.findRequiredView(source, 2131296429, "method 'doClick'");
    btnNextView = view;
    view.setOnClickListener(new Fragment2ClickForwarder2(this, target));
  }

  @Override
  public void unbind() {
    RegisterFragment2 target = this.target;
    // Clearing the target first makes a repeated unbind throw here instead of touching views
    // again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etVCode = null;
    target.ivClear = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
