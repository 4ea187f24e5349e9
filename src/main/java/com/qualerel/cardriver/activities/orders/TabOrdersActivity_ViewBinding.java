/*
 * Fills TabOrdersActivity's four view fields from the inflated layout and attaches a
 * TabOrdersClickListener to the back image; unbind reverses both and may run only once.
 */
package com.qualerel.cardriver.activities.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qualerel.cardriver.R;

public class TabOrdersActivity_ViewBinding implements Unbinder {
  private TabOrdersActivity target;

  private View backView;

  public TabOrdersActivity_ViewBinding(TabOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.mTbOrders = Utils.findRequiredViewAsType(source, R.id.tb_orders, "field 'mTbOrders'", TabLayout.class);
    target.mTbViewpager = Utils.findRequiredViewAsType(source, R.id.tb_viewpager, "field 'mTbViewpager'", ViewPager.class);
    // One lookup serves both the back-image field and the click handler; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBackCenterTitle' and method 'onViewClicked'");
    target.mIvBackCenterTitle = Utils.castView(view, R.id.iv_back, "field 'mIvBackCenterTitle'", ImageView.class);
    // Held so unbind can remove the listener after the target reference is dropped.
    backView = view;
    view.setOnClickListener(new TabOrdersClickListener(this, target));
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCenterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TabOrdersActivity target = this.target;
    if (target == null) {
      // A second unbind throws, because the first call nulls target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTbOrders = null;
    target.mTbViewpager = null;
    target.mIvBackCenterTitle = null;
    target.mTvCenterTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
