/*
 * Connects RegisterFragment5's three button fields to views in the given layout, and gives each a
 * debounced listener that calls onViewClicked. Utils.findRequiredView throws with the quoted
 * description when an id is missing, and castView does the same for a view of the wrong type.
 * unbind reverses all of this exactly once.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class RegisterFragment5_ViewBinding implements Unbinder {
  private RegisterFragment5 target;

  /**
   * These views are kept so unbind can remove their listeners after the fragment's fields have
   * been nulled.
   */
  private View startCityView;

  private View endCityView;

  private View nextView;

  public RegisterFragment5_ViewBinding(final RegisterFragment5 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_city, "field 'btnStartCity' and method 'onViewClicked'");
    target.btnStartCity = Utils.castView(view, R.id.btn_start_city, "field 'btnStartCity'", TextView.class);
    startCityView = view;
    view.setOnClickListener(new RegisterFragment5ClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.btn_end_city, "field 'btnEndCity' and method 'onViewClicked'");
    target.btnEndCity = Utils.castView(view, R.id.btn_end_city, "field 'btnEndCity'", TextView.class);
    endCityView = view;
    view.setOnClickListener(new RegisterFragment5ClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new RegisterFragment5ClickListenerThree(this, target));
  }

  @Override
  public void unbind() {
    RegisterFragment5 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStartCity = null;
    target.btnEndCity = null;
    target.btnNext = null;

    // Removing the listeners drops their references to this binding and to the fragment.
    startCityView.setOnClickListener(null);
    startCityView = null;
    endCityView.setOnClickListener(null);
    endCityView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
