/*
 * Binds the four view fields of AllLineTimeActivity from a source layout and sends clicks on the
 * back icon to the activity's doClick through AllLineTimeClickListener. Each lookup fails with a
 * message naming the field when its id is missing or the view has the wrong type. unbind nulls the
 * fields, detaches the back listener and must be called only once.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class AllLineTimeActivity_ViewBinding implements Unbinder {
  private AllLineTimeActivity target;

  /**
   * Kept only so unbind can clear the listener that was set on the back icon.
   */
  private View backView;

  public AllLineTimeActivity_ViewBinding(final AllLineTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    backView = view;
    view.setOnClickListener(new AllLineTimeClickListener(this, target));
    target.ivPointMy = Utils.findRequiredViewAsType(source, R.id.iv_point_my, "field 'ivPointMy'", ImageView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.rvAllLine = Utils.findRequiredViewAsType(source, R.id.rv_all_line, "field 'rvAllLine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllLineTimeActivity target = this.target;
    // A null target means unbind has already run; the second call throws instead of touching
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCenterTitle = null;
    target.ivPointMy = null;
    target.tvCenterTitle = null;
    target.rvAllLine = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
