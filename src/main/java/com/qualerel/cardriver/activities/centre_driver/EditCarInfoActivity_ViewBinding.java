/*
 * Binds EditCarInfoActivity's three view fields to views found in its layout, and sends clicks on
 * the back icon to the activity's doClick; unbind undoes both.
 */
package com.qualerel.cardriver.activities.centre_driver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class EditCarInfoActivity_ViewBinding implements Unbinder {
  private EditCarInfoActivity target;

  private View backButtonView;

  /**
   * Each lookup throws if its id is missing from source. The back view is kept in backButtonView
   * so that unbind can remove its listener.
   */
  public EditCarInfoActivity_ViewBinding(final EditCarInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new EditCarInfoClickListener(this, target));
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditCarInfoActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCenterTitle = null;
    target.tvCenterTitle = null;
    target.layoutContainer = null;

    // Removing the listener drops the view's reference to the click listener, which holds the
    // activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
