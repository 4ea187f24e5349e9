package com.qualerel.cardriver.activities.register;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.qualerel.cardriver.R;

/**
 * Binds RegisterActivity's views and routes clicks on the back arrow and the four step layouts to
 * the activity's doClick. The click views are kept so a() can detach their listeners.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivBackCenterTitleView;

  private View layoutDriverInfoView;

  private View layoutVCodeInfoView;

  private View layoutCarInfoView;

  private View layoutRegisterDoneView;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up first and then cast separately. The description strings name the field
    // and the method for the error message raised if the view is missing.
    view = c_2.a(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = c_2.a(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    ivBackCenterTitleView = view;
    view.setOnClickListener(new ActivityClickForwarder1(this, target));
    target.tvCenterTitle = c_2.b(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvDriverTip = c_2.b(source, R.id.tv_driver_tip, "field 'tvDriverTip'", TextView.class);
    view = c_2.a(source, R.id.layout_driver_info, "field 'layoutDriverInfo' and method 'doClick'");
    target.layoutDriverInfo = c_2.a(view, R.id.layout_driver_info, "field 'layoutDriverInfo'", LinearLayout.class);
    layoutDriverInfoView = view;
    view.setOnClickListener(new ActivityClickForwarder2(this, target));
    target.tvVCode = c_2.b(source, R.id.tv_v_code, "field 'tvVCode'", TextView.class);
    view = c_2.a(source, R.id.layout_v_code_info, "field 'layoutVCodeInfo' and method 'doClick'");
    target.layoutVCodeInfo = c_2.a(view, R.id.layout_v_code_info, "field 'layoutVCodeInfo'", LinearLayout.class);
    layoutVCodeInfoView = view;
    view.setOnClickListener(new ActivityClickForwarder3(this, target));
    view = c_2.a(source, R.id.layout_car_info, "field 'layoutCarInfo' and method 'doClick'");
    target.layoutCarInfo = c_2.a(view, R.id.layout_car_info, "field 'layoutCarInfo'", LinearLayout.class);
    layoutCarInfoView = view;
    view.setOnClickListener(new ActivityClickForwarder4(this, target));
    target.tvRegisterDone = c_2.b(source, R.id.tv_register_done, "field 'tvRegisterDone'", TextView.class);
    view = c_2.a(source, R.id.layout_register_done, "field 'layoutRegisterDone' and method 'doClick'");
    target.layoutRegisterDone = c_2.a(view, R.id.layout_register_done, "field 'layoutRegisterDone'", LinearLayout.class);
    layoutRegisterDoneView = view;
    view.setOnClickListener(new ActivityClickForwarder5(this, target));
    target.layoutContainer = c_2.b(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.tvCarInfo = c_2.b(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.ivVCode = c_2.b(source, R.id.iv_v_code, "field 'ivVCode'", ImageView.class);
    target.ivCarInfo = c_2.b(source, R.id.iv_car_info, "field 'ivCarInfo'", ImageView.class);
    target.ivRegisterDone = c_2.b(source, R.id.iv_register_done, "field 'ivRegisterDone'", ImageView.class);
  }

  @Override
  public void a() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so any later call sees it as already
    // unbound.
    this.target = null;

    target.ivBackCenterTitle = null;
    target.tvCenterTitle = null;
    target.tvDriverTip = null;
    target.layoutDriverInfo = null;
    target.tvVCode = null;
    target.layoutVCodeInfo = null;
    target.layoutCarInfo = null;
    target.tvRegisterDone = null;
    target.layoutRegisterDone = null;
    target.layoutContainer = null;
    target.tvCarInfo = null;
    target.ivVCode = null;
    target.ivCarInfo = null;
    target.ivRegisterDone = null;

    // Click listeners are removed so the views no longer hold the forwarders, which reference the
    // activity.
    ivBackCenterTitleView.setOnClickListener(null);
    ivBackCenterTitleView = null;
    layoutDriverInfoView.setOnClickListener(null);
    layoutDriverInfoView = null;
    layoutVCodeInfoView.setOnClickListener(null);
    layoutVCodeInfoView = null;
    layoutCarInfoView.setOnClickListener(null);
    layoutCarInfoView = null;
    layoutRegisterDoneView.setOnClickListener(null);
    layoutRegisterDoneView = null;
  }
}
