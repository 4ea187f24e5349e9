/*
 * Connects RegisterFragment1's fields to the views of an inflated layout, in the form ButterKnife
 * uses. The constructor finds each required view by id, casts it into the matching fragment field
 * and, for the ten clickable views, attaches a listener built from this binding and the fragment.
 * It keeps those ten views so that unbind can detach their listeners. unbind clears every fragment
 * field and listener, and a second call throws.
 */
package com.qualerel.cardriver.activities.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Returned from ButterKnife.bind in RegisterFragment1.onCreateView and unbound in its
 * onDestroyView.
 */
public class RegisterFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private RegisterFragment1 target;

  /**
   * Kept only for clickable views, so unbind can remove their listeners; the EditTexts need no
   * such reference.
   */
  private View btnNextView;

  private View ivIdcard1View;

  private View ivIdcard2View;

  private View ivJiazhao1View;

  private View ivJiazhao2View;

  private View ivSelectedIdcard1View;

  private View ivSelectedIdcard2View;

  private View ivSelectedJiazhao1View;

  private View ivSelectedJiazhao2View;

  private View tvTipsView;

  public RegisterFragment1_ViewBinding(final RegisterFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error. castView then checks the view's type.
    view = Utils.findRequiredView(source, 2131296429, "field 'btnNext' and method 'doClick'");
    target.btnNext = Utils.castView(view, 2131296429, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new RegisterFragment1ClickB(this, target));
    // The text fields are only looked up and typed; no listener is attached.
    target.etName = Utils.findRequiredViewAsType(source, 2131296524, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, 2131296522, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, 2131296609, "field 'ivIdcard1' and method 'doClick'");
    target.ivIdcard1 = Utils.castView(view, 2131296609, "field 'ivIdcard1'", ImageView.class);
    ivIdcard1View = view;
    // Each clickable view gets its own listener instance, each built from this binding and the
    // fragment.
    view.setOnClickListener(new Fragment1ClickForwarder1(this, target));
    view = Utils.findRequiredView(source, 2131296610, "field 'ivIdcard2' and method 'doClick'");
    target.ivIdcard2 = Utils.castView(view, 2131296610, "field 'ivIdcard2'", ImageView.class);
    ivIdcard2View = view;
    view.setOnClickListener(new Fragment1ClickForwarder2(this, target));
    target.etJiazhaoNumber = Utils.findRequiredViewAsType(source, 2131296523, "field 'etJiazhaoNumber'", EditText.class);
    view = Utils.findRequiredView(source, 2131296620, "field 'ivJiazhao1' and method 'doClick'");
    target.ivJiazhao1 = Utils.castView(view, 2131296620, "field 'ivJiazhao1'", ImageView.class);
    ivJiazhao1View = view;
    view.setOnClickListener(new Fragment1ClickForwarder3(this, target));
    view = Utils.findRequiredView(source, 2131296621, "field 'ivJiazhao2' and method 'doClick'");
    target.ivJiazhao2 = Utils.castView(view, 2131296621, "field 'ivJiazhao2'", ImageView.class);
    ivJiazhao2View = view;
    view.setOnClickListener(new Fragment1ClickForwarder4(this, target));
    view = Utils.findRequiredView(source, 2131296631, "field 'ivSelectedIdcard1' and method 'doClick'");
    target.ivSelectedIdcard1 = Utils.castView(view, 2131296631, "field 'ivSelectedIdcard1'", ImageView.class);
    ivSelectedIdcard1View = view;
    view.setOnClickListener(new Fragment1ClickForwarder5(this, target));
    view = Utils.findRequiredView(source, 2131296632, "field 'ivSelectedIdcard2' and method 'doClick'");
    target.ivSelectedIdcard2 = Utils.castView(view, 2131296632, "field 'ivSelectedIdcard2'", ImageView.class);
    ivSelectedIdcard2View = view;
    view.setOnClickListener(new Fragment1ClickForwarder6(this, target));
    view = Utils.findRequiredView(source, 2131296635, "field 'ivSelectedJiazhao1' and method 'doClick'");
    target.ivSelectedJiazhao1 = Utils.castView(view, 2131296635, "field 'ivSelectedJiazhao1'", ImageView.class);
    ivSelectedJiazhao1View = view;
    view.setOnClickListener(new Fragment1ClickForwarder7(this, target));
    view = Utils.findRequiredView(source, 2131296636, "field 'ivSelectedJiazhao2' and method 'doClick'");
    target.ivSelectedJiazhao2 = Utils.castView(view, 2131296636, "field 'ivSelectedJiazhao2'", ImageView.class);
    ivSelectedJiazhao2View = view;
    view.setOnClickListener(new Fragment1ClickForwarder8(this, target));
    view = Utils.findRequiredView(source, 2131297156, "field 'tvTips' and method 'doClick'");
    target.tvTips = Utils.castView(view, 2131297156, "field 'tvTips'", TextView.class);
    tvTipsView = view;
    // tvTips is clickable too, which lets the fragment react to taps on the rejection tips.
    view.setOnClickListener(new RegisterFragment1ClickA(this, target));
  }

  @Override
  public void unbind() {
    RegisterFragment1 target = this.target;
    // Guards against a second unbind: the target is cleared before anything else, so a repeated
    // call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, fragment code that touches a view field throws a NullPointerException until the
    // next bind.
    target.btnNext = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivIdcard1 = null;
    target.ivIdcard2 = null;
    target.etJiazhaoNumber = null;
    target.ivJiazhao1 = null;
    target.ivJiazhao2 = null;
    target.ivSelectedIdcard1 = null;
    target.ivSelectedIdcard2 = null;
    target.ivSelectedJiazhao1 = null;
    target.ivSelectedJiazhao2 = null;
    target.tvTips = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // this binding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivIdcard1View.setOnClickListener(null);
    ivIdcard1View = null;
    ivIdcard2View.setOnClickListener(null);
    ivIdcard2View = null;
    ivJiazhao1View.setOnClickListener(null);
    ivJiazhao1View = null;
    ivJiazhao2View.setOnClickListener(null);
    ivJiazhao2View = null;
    ivSelectedIdcard1View.setOnClickListener(null);
    ivSelectedIdcard1View = null;
    ivSelectedIdcard2View.setOnClickListener(null);
    ivSelectedIdcard2View = null;
    ivSelectedJiazhao1View.setOnClickListener(null);
    ivSelectedJiazhao1View = null;
    ivSelectedJiazhao2View.setOnClickListener(null);
    ivSelectedJiazhao2View = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
  }
}
