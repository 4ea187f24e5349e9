/*
 * Binds LoginActivity's fields to their layout views when ButterKnife binds the activity. The
 * three clickable views get listeners and are kept in view2, view3 and view4 so unbind can detach
 * them later. unbind nulls every bound field and may run only once.
 */
package com.qualerel.cardriver.activities.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View view2;
    private View view3;
    private View view4;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Each lookup throws as soon as a required id is missing from the layout, so a layout
        // change that drops one fails here, at bind time.
        View view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'doClick'");
        target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
        this.view2 = view;
        view.setOnClickListener(new ClearPhoneClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'doClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        this.view3 = view;
        view.setOnClickListener(new NextClickListener(this, target));
        // btnNextEnvi and cbLogin are bound without listeners; the activity only reads or hides
        // them.
        target.btnNextEnvi = Utils.findRequiredViewAsType(source, R.id.btn_next_envi, "field 'btnNextEnvi'", Button.class);
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_show_tips, "field 'tvShowTips' and method 'doClick'");
        target.tvShowTips = Utils.castView(view, R.id.tv_show_tips, "field 'tvShowTips'", TextView.class);
        this.view4 = view;
        view.setOnClickListener(new LoginClickListener(this, target));
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.etPhone = null;
            target.ivClearPhone = null;
            target.btnNext = null;
            target.btnNextEnvi = null;
            target.cbLogin = null;
            target.tvShowTips = null;
            // Listeners are cleared before the view references are dropped, so the views stop
            // holding this binding.
            this.view2.setOnClickListener(null);
            this.view2 = null;
            this.view3.setOnClickListener(null);
            this.view3 = null;
            this.view4.setOnClickListener(null);
            this.view4 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
