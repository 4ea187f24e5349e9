/*
 * Binds EditDriverInfoActivity's three view fields from the inflated layout, and hooks the back
 * icon's clicks to the activity's doClick; unbind clears the fields and the listener.
 */
package com.qualerel.cardriver.activities.centre_driver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class EditDriverInfoActivity_ViewBinding implements Unbinder {
  private EditDriverInfoActivity target;

  private View backButtonView;

  /**
   * A required view that is absent makes its lookup throw. The back view is stored so that unbind
   * can detach its listener.
   */
  public EditDriverInfoActivity_ViewBinding(final EditDriverInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new EditDriverInfoClickListener(this, target));
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditDriverInfoActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCenterTitle = null;
    target.tvCenterTitle = null;
    target.layoutContainer = null;

    // Detaching the listener releases the view's reference to the listener, which holds the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
