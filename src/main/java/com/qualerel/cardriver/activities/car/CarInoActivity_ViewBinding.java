/*
 * Looks up each view of CarInoActivity's layout by id, assigns it to the activity's fields and
 * attaches the click listeners. unbind reverses this exactly once, and a second call throws
 * because target is already null.
 */
package com.qualerel.cardriver.activities.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

/**
 * Binds CarInoActivity's views; the back arrow and the add button go to doClick.
 */
public class CarInoActivity_ViewBinding implements Unbinder {
  private CarInoActivity target;

  private View backView;

  private View addCarView;

  public CarInoActivity_ViewBinding(CarInoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
    target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    backView = view;
    view.setOnClickListener(new CarInoClickListener(this, target));
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'doClick'");
    target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", TextView.class);
    addCarView = view;
    view.setOnClickListener(new CarInoSecondClickListener(this, target));
    target.rvAllCar = Utils.findRequiredViewAsType(source, R.id.rv_all_car, "field 'rvAllCar'", RecyclerView.class);
    target.emptyTips = Utils.findRequiredViewAsType(source, R.id.empty_tips, "field 'emptyTips'", TextView.class);
  }

  @Override
  public void unbind() {
    CarInoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackCenterTitle = null;
    target.tvCenterTitle = null;
    target.addCar = null;
    target.rvAllCar = null;
    target.emptyTips = null;

    // The listeners hold the activity, so detaching them lets it be collected once unbound.
    backView.setOnClickListener(null);
    backView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
  }
}
