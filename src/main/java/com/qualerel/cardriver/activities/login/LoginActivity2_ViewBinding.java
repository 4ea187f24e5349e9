/*
 * Wires LoginActivity2 to its layout for ButterKnife. The constructor looks up each required view
 * by id and stores it in the activity's fields. Clicks on the get-code label and the back icon are
 * routed to the activity's doClick through debouncing listeners. unbind reverses all of this
 * exactly once.
 */
package com.qualerel.cardriver.activities.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;
import com.qualerel.cardriver.widget.VerificationCodeView;

public class LoginActivity2_ViewBinding implements Unbinder {
    private LoginActivity2 target;
    private View view2;
    private View view3;

    public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
        this.target = target;
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // findRequiredView throws if the id is missing, using the description string in its
        // message. The view is kept in view2 so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'doClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.view2 = view;
        view.setOnClickListener(new GetCodeClickListener(this, target));
        target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'doClick'");
        target.ivBackCenterTitle = Utils.castView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
        this.view3 = view;
        view.setOnClickListener(new BackClickListener(this, target));
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity2 target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTip = null;
            target.tvGetCode = null;
            target.verificationcodeview = null;
            target.ivBackCenterTitle = null;
            target.tvCenterTitle = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // point back at this binding.
            this.view2.setOnClickListener(null);
            this.view2 = null;
            this.view3.setOnClickListener(null);
            this.view3 = null;
            return;
        }
        // A second unbind finds target already null and fails instead of passing silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
