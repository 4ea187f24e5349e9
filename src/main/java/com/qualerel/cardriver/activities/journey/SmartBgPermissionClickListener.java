/*
 * Handles a dialog button by opening a device background-permission screen through its explicit
 * class name, then storing meizu_bg as true in preferences.
 */
package com.qualerel.cardriver.activities.journey;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;

class SmartBgPermissionClickListener implements MaterialDialog.SingleButtonCallback {

    final JourneyRouteDrawActivity activity;

    SmartBgPermissionClickListener(JourneyRouteDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent();
        intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
        activity.startActivity(intent);
        // Written only after startActivity returns; if that activity does not exist,
        // ActivityNotFoundException skips this line.
        SPUtils.getInstance().put("meizu_bg", true);
    }
}
