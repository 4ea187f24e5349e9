/*
 * Binds AllLineActivity's view fields to the views in a source layout and forwards clicks on the
 * back icon and the call area to the activity's doClick, using one listener class for each. The
 * constructor looks up every view with Utils.findRequired*, which fails with a message naming the
 * field when an id is missing or the view has the wrong type. unbind nulls the fields and detaches
 * both listeners, and it may run only once.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class AllLineActivity_ViewBinding implements Unbinder {
  private AllLineActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View backView;

  private View callView;

  public AllLineActivity_ViewBinding(final AllLineActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the error message if the view is missing, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    backView = view;
    view.setOnClickListener(new AllLineFirstClickListener(this, target));
    target.ivPointMy = Utils.findRequiredViewAsType(source, R.id.iv_point_my, "field 'ivPointMy'", ImageView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.rvAllLine = Utils.findRequiredViewAsType(source, R.id.rv_all_line, "field 'rvAllLine'", RecyclerView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleTel = Utils.findRequiredViewAsType(source, R.id.tv_title_tel, "field 'tvTitleTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_call, "field 'imCall' and method 'doClick'");
    target.imCall = Utils.castView(view, R.id.im_call, "field 'imCall'", ConstraintLayout.class);
    callView = view;
    view.setOnClickListener(new AllLineSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    AllLineActivity target = this.target;
    // target doubles as the bound flag: it becomes null only in unbind, so a second call fails at
    // once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCenterTitle = null;
    target.ivPointMy = null;
    target.tvCenterTitle = null;
    target.rvAllLine = null;
    target.tvTitleName = null;
    target.tvTitleTel = null;
    target.imCall = null;

    // Detaches the listeners set in the constructor, then drops the saved views.
    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
