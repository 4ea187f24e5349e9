/*
 * Wires ModifyPasswordActivity's views: the constructor finds each required view by id, assigns it
 * to the activity's field and attaches text watchers and click listeners that forward to the
 * activity. unbind reverses this, clearing the fields and detaching every listener so the views
 * stop referencing the activity. The view and watcher fields are kept so that unbind can find what
 * to detach.
 */
package com.qualerel.cardriver.activities.modify;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View etOldPwdView;
  private TextWatcher etOldPwdWatcher;
  private View etNewPwdView;
  private TextWatcher etNewPwdWatcher;
  private View btnCompleteView;
  private View backView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, so a layout
    // change fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd' and method 'afterTextChanged'");
    target.etOldPwd = Utils.castView(view, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    etOldPwdView = view;
    etOldPwdWatcher = new OldPwdTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(etOldPwdWatcher);
    view = Utils.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd' and method 'afterTextChanged'");
    target.etNewPwd = Utils.castView(view, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    etNewPwdView = view;
    etNewPwdWatcher = new NewPwdTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(etNewPwdWatcher);
    // The title has no listener, so its view is not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'doClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    // The back button has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'doClick'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.tvTitle = null;
    target.btnComplete = null;

    ((TextView) etOldPwdView).removeTextChangedListener(etOldPwdWatcher);
    etOldPwdWatcher = null;
    etOldPwdView = null;
    ((TextView) etNewPwdView).removeTextChangedListener(etNewPwdWatcher);
    etNewPwdWatcher = null;
    etNewPwdView = null;
    // Clearing the click listeners drops the activity references that SubmitClickListener and
    // BackClickListener hold.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
