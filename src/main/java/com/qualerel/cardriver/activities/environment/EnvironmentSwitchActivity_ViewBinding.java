/*
 * Connects the activity's view fields and click handling to the inflated layout by hand. The
 * constructor finds each required view by id, casts it into the matching activity field, and gives
 * the six clickable views a listener that forwards to onViewClicked. Those six views are also kept
 * here so unbind can detach their listeners, and unbind reverses all of this once and then refuses
 * a second call.
 */
package com.qualerel.cardriver.activities.environment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class EnvironmentSwitchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, and serves as the already-unbound marker for any later call.
     */
    private EnvironmentSwitchActivity activity;
    /**
     * Kept only so unbind can remove the listener. Views without a click handler are not stored.
     */
    private View ivBackCenterTitleView;
    private View radioReleaseView;
    private View radioPrepareView;
    private View radioQaView;
    private View logoutView;
    private View clipTokenView;

    public EnvironmentSwitchActivity_ViewBinding(EnvironmentSwitchActivity activity, View view) {
        this.activity = activity;
        // findRequiredView throws an IllegalStateException naming the quoted field and method when
        // the id is missing from the layout, so a renamed id fails at bind time rather than as a
        // later null.
        View root = Utils.findRequiredView(view, R.id.iv_back_center_title, "field 'ivBackCenterTitle' and method 'onViewClicked'");
        // castView fails with the same description if the found view is not the declared type.
        activity.ivBackCenterTitle = Utils.castView(root, R.id.iv_back_center_title, "field 'ivBackCenterTitle'", ImageView.class);
        ivBackCenterTitleView = root;
        root.setOnClickListener(new IvBackClickListener(this, activity));
        activity.ivPointMy = Utils.findRequiredViewAsType(view, R.id.iv_point_my, "field 'ivPointMy'", ImageView.class);
        activity.tvCenterTitle = Utils.findRequiredViewAsType(view, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        root = Utils.findRequiredView(view, R.id.radioButton_release, "field 'radioButtonRelease' and method 'onViewClicked'");
        activity.radioButtonRelease = Utils.castView(root, R.id.radioButton_release, "field 'radioButtonRelease'", RadioButton.class);
        radioReleaseView = root;
        // The radio buttons also forward to onViewClicked, which has no case for their ids. Their
        // checked state is read later from the RadioGroup.
        root.setOnClickListener(new RadioReleaseClickListener(this, activity));
        root = Utils.findRequiredView(view, R.id.radioButton_prepare, "field 'radioButtonPrepare' and method 'onViewClicked'");
        activity.radioButtonPrepare = Utils.castView(root, R.id.radioButton_prepare, "field 'radioButtonPrepare'", RadioButton.class);
        radioPrepareView = root;
        root.setOnClickListener(new RadioPrepareClickListener(this, activity));
        root = Utils.findRequiredView(view, R.id.radioButton_qa, "field 'radioButtonQa' and method 'onViewClicked'");
        activity.radioButtonQa = Utils.castView(root, R.id.radioButton_qa, "field 'radioButtonQa'", RadioButton.class);
        radioQaView = root;
        root.setOnClickListener(new RadioQaClickListener(this, activity));
        activity.radioGroup = Utils.findRequiredViewAsType(view, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        root = Utils.findRequiredView(view, R.id.btn_logout_user_center, "field 'btnLogoutUserCenter' and method 'onViewClicked'");
        activity.btnLogoutUserCenter = Utils.castView(root, R.id.btn_logout_user_center, "field 'btnLogoutUserCenter'", Button.class);
        logoutView = root;
        root.setOnClickListener(new LogoutClickListener(this, activity));
        activity.editText = Utils.findRequiredViewAsType(view, R.id.editText, "field 'editText'", TextView.class);
        root = Utils.findRequiredView(view, R.id.btn_clipToken, "field 'btnClipToken' and method 'onViewClicked'");
        activity.btnClipToken = Utils.castView(root, R.id.btn_clipToken, "field 'btnClipToken'", Button.class);
        clipTokenView = root;
        // Each listener holds this binding and the activity, so both stay reachable until unbind
        // removes the listeners.
        root.setOnClickListener(new ClipTokenClickListener(this, activity));
    }

    @Override
    public void unbind() {
        EnvironmentSwitchActivity activity = this.activity;
        // A second unbind finds activity already null and throws, instead of dereferencing the
        // views the first call nulled.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.ivBackCenterTitle = null;
            activity.ivPointMy = null;
            activity.tvCenterTitle = null;
            activity.radioButtonRelease = null;
            activity.radioButtonPrepare = null;
            activity.radioButtonQa = null;
            activity.radioGroup = null;
            activity.btnLogoutUserCenter = null;
            activity.editText = null;
            activity.btnClipToken = null;
            // Removing each listener breaks the link from view to listener to activity. Nulling
            // the field alone would leave the listener attached.
            ivBackCenterTitleView.setOnClickListener(null);
            ivBackCenterTitleView = null;
            radioReleaseView.setOnClickListener(null);
            radioReleaseView = null;
            radioPrepareView.setOnClickListener(null);
            radioPrepareView = null;
            radioQaView.setOnClickListener(null);
            radioQaView = null;
            logoutView.setOnClickListener(null);
            logoutView = null;
            clipTokenView.setOnClickListener(null);
            clipTokenView = null;
        }
    }
}
