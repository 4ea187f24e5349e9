/*
 * Looks up every view RegisterActivity uses inside the source view, writes each one into the
 * activity's matching field and attaches its own click listener to five of them. Construction must
 * finish before the activity reads its view fields. unbind reverses the work exactly once by
 * nulling the fields and detaching the listeners.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

/**
 * Binds RegisterActivity's views and routes clicks on the back arrow and the four step layouts to
 * the activity's doClick. The click views are kept so unbind() can detach their listeners.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * These five view references are kept only so unbind can remove their click listeners; the
   * activity's own fields are nulled separately.
   */
  private View ivBackCenterTitleView;

  private View layoutDriverInfoView;

  private View layoutVCodeInfoView;

  private View layoutCarInfoView;

  private View layoutRegisterDoneView;

  /**
   * Each lookup throws if the id is not found under source, and the description string names the
   * field in that error. Click views use findRequiredView followed by castView, so one lookup
   * serves both the field and the listener. Plain fields use findRequiredViewAsType, which also
   * fails when the type is wrong.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    ivBackCenterTitleView = view;
    // Every listener is built with this binding and the activity.
    view.setOnClickListener(new RegisterActivityClickA(this, target));
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.tvDriverTip = Utils.findRequiredViewAsType(source, R.id.tv_driver_tip, "field 'tvDriverTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_driver_info, "field 'layoutDriverInfo' and method 'doClick'");
    target.layoutDriverInfo = Utils.castView(view, R.id.layout_driver_info, "field 'layoutDriverInfo'", LinearLayout.class);
    layoutDriverInfoView = view;
    view.setOnClickListener(new RegisterActivityClickB(this, target));
    target.tvVCode = Utils.findRequiredViewAsType(source, R.id.tv_v_code, "field 'tvVCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_v_code_info, "field 'layoutVCodeInfo' and method 'doClick'");
    target.layoutVCodeInfo = Utils.castView(view, R.id.layout_v_code_info, "field 'layoutVCodeInfo'", LinearLayout.class);
    layoutVCodeInfoView = view;
    view.setOnClickListener(new RegisterActivityClickC(this, target));
    view = Utils.findRequiredView(source, R.id.layout_car_info, "field 'layoutCarInfo' and method 'doClick'");
    target.layoutCarInfo = Utils.castView(view, R.id.layout_car_info, "field 'layoutCarInfo'", LinearLayout.class);
    layoutCarInfoView = view;
    view.setOnClickListener(new RegisterActivityClickD(this, target));
    target.tvRegisterDone = Utils.findRequiredViewAsType(source, R.id.tv_register_done, "field 'tvRegisterDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_register_done, "field 'layoutRegisterDone' and method 'doClick'");
    target.layoutRegisterDone = Utils.castView(view, R.id.layout_register_done, "field 'layoutRegisterDone'", LinearLayout.class);
    layoutRegisterDoneView = view;
    view.setOnClickListener(new RegisterActivityClickE(this, target));
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.ivVCode = Utils.findRequiredViewAsType(source, R.id.iv_v_code, "field 'ivVCode'", ImageView.class);
    target.ivCarInfo = Utils.findRequiredViewAsType(source, R.id.iv_car_info, "field 'ivCarInfo'", ImageView.class);
    target.ivRegisterDone = Utils.findRequiredViewAsType(source, R.id.iv_register_done, "field 'ivRegisterDone'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here because target was nulled by the first call, so the clearing below
    // runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen view fields so the activity holds no views after unbind.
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

    // Removing the listeners drops the views' references to them, and those listeners hold this
    // binding and the activity.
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
