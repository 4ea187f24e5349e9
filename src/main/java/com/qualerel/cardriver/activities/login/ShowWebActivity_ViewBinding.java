/*
 * Binds ShowWebActivity's back icon, a second image and the title text for ButterKnife. It
 * attaches no listeners, so unbind only has to null those fields. A second unbind throws because
 * target is already null.
 */
package com.qualerel.cardriver.activities.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class ShowWebActivity_ViewBinding implements Unbinder {
    private ShowWebActivity target;

    public ShowWebActivity_ViewBinding(ShowWebActivity target, View source) {
        this.target = target;
        target.ivBackCenterTitle = Utils.findRequiredViewAsType(source, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
        target.ivPointMy = Utils.findRequiredViewAsType(source, R.id.iv_point_my, "field 'ivPointMy'", ImageView.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowWebActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBackCenterTitle = null;
            target.ivPointMy = null;
            target.tvCenterTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
