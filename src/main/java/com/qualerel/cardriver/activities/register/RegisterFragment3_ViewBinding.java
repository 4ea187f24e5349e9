/*
 * Binds RegisterFragment3's view fields by resource ID and routes taps on nine of them to its
 * doClick, then undoes all of this in unbind. The constructor looks up each view in the inflated
 * root, casts it into the fragment's field and, for clickable views, keeps the view so its
 * listener can be removed later. unbind nulls the fragment's fields first and then clears the kept
 * listeners, and it may run only once per binding.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterFragment3 target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; the field name carries the
   * view's ID.
   */
  private View view2131297036;

  private View view2131296620;

  private View view2131296621;

  private View view2131296597;

  private View view2131296633;

  private View view2131296634;

  private View view2131296630;

  private View view2131296429;

  private View view2131297156;

  /**
   * findRequiredView throws when an ID is missing from the root and uses the description string in
   * its message; castView checks the type the same way. Every listener forwards to the fragment's
   * doClick, and DebouncingOnClickListener drops taps that come in quick succession.
   */
  public RegisterFragment3_ViewBinding(RegisterFragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297036, "field 'tvCarType' and method 'doClick'");
    target.tvCarType = Utils.castView(view, 2131297036, "field 'tvCarType'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The three text inputs are bound without listeners, so unbind only nulls them.
    target.etCarNumber = Utils.findRequiredViewAsType(source, 2131296521, "field 'etCarNumber'", AppCompatEditText.class);
    target.etCarLogo = Utils.findRequiredViewAsType(source, 2131296520, "field 'etCarLogo'", AppCompatEditText.class);
    target.etCarColor = Utils.findRequiredViewAsType(source, 2131296519, "field 'etCarColor'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, 2131296620, "field 'ivJiazhao1' and method 'doClick'");
    target.ivJiazhao1 = Utils.castView(view, 2131296620, "field 'ivJiazhao1'", ImageView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296621, "field 'ivJiazhao2' and method 'doClick'");
    target.ivJiazhao2 = Utils.castView(view, 2131296621, "field 'ivJiazhao2'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.etBaodanNumber = Utils.findRequiredViewAsType(source, 2131296518, "field 'etBaodanNumber'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, 2131296597, "field 'ivBaodan' and method 'doClick'");
    target.ivBaodan = Utils.castView(view, 2131296597, "field 'ivBaodan'", ImageView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The selected-image views also forward to doClick, where they reopen the picker for the same
    // slot.
    view = Utils.findRequiredView(source, 2131296633, "field 'ivSelectedJiaozhao1' and method 'doClick'");
    target.ivSelectedJiaozhao1 = Utils.castView(view, 2131296633, "field 'ivSelectedJiaozhao1'", ImageView.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296634, "field 'ivSelectedJiaozhao2' and method 'doClick'");
    target.ivSelectedJiaozhao2 = Utils.castView(view, 2131296634, "field 'ivSelectedJiaozhao2'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296630, "field 'ivSelectedBaodan' and method 'doClick'");
    target.ivSelectedBaodan = Utils.castView(view, 2131296630, "field 'ivSelectedBaodan'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296429, "field 'btnNext' and method 'doClick'");
    target.btnNext = Utils.castView(view, 2131296429, "field 'btnNext'", Button.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // tvTips is clickable too; doClick answers it with an RxBus event.
    view = Utils.findRequiredView(source, 2131297156, "field 'tvTips' and method 'doClick'");
    target.tvTips = Utils.castView(view, 2131297156, "field 'tvTips'", TextView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment3 target = this.target;
    // Clearing target first means a second call reaches this check and throws instead of touching
    // freed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarType = null;
    target.etCarNumber = null;
    target.etCarLogo = null;
    target.etCarColor = null;
    target.ivJiazhao1 = null;
    target.ivJiazhao2 = null;
    target.etBaodanNumber = null;
    target.ivBaodan = null;
    target.ivSelectedJiaozhao1 = null;
    target.ivSelectedJiaozhao2 = null;
    target.ivSelectedBaodan = null;
    target.btnNext = null;
    target.tvTips = null;

    // Removing the listeners stops them from holding the fragment after its view is destroyed.
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
