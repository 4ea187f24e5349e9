/*
 * Positive-button handler for a dialog that sends the driver to a vendor security app's
 * background-permission screen, using an explicit component name.
 */
package com.qualerel.cardriver.activities.journey;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;

class PinCheMeizuSettingsDialogListener implements MaterialDialog.SingleButtonCallback {
    final JourneyRouteDrawPinCheActivity activity;

    PinCheMeizuSettingsDialogListener(JourneyRouteDrawPinCheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent();
        intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
        activity.startActivity(intent);
        // The meizu_bg flag is stored as true as soon as startActivity returns, whatever the
        // driver does on that screen.
        SPUtils.getInstance().put("meizu_bg", true);
    }
}
