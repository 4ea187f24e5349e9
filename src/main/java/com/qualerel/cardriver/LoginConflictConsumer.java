/*
 * Reacts to RxBus String events for a BaseActivity by forcing a logout when the same account signs
 * in elsewhere. Only the value "HAS_LOGEDIN" is acted on and all other strings are ignored. The
 * stored flag is removed, then a dialog that cannot be cancelled is shown. Confirming it sets
 * isLogined to false, finishes every tracked activity and starts LoginActivity.
 */
package com.qualerel.cardriver;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.push.AppManager;

import io.reactivex.functions.Consumer;

class LoginConflictConsumer implements Consumer<String> {
    final BaseActivity activity;

    LoginConflictConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String s) throws Exception {
        if ("HAS_LOGEDIN".equals(s)) {
            // Removes the flag only when it exists, so repeated events leave preferences
            // unchanged.
            if (SPUtils.getInstance().contains("HAS_LOGEDIN")) {
                SPUtils.getInstance().remove("HAS_LOGEDIN");
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("");
            builder.content("当前账号在另一台设备上登录");
            builder.positiveText("确定");
            builder.canceledOnTouchOutside(false);
            // Together with the outside-touch setting, the only way out of the dialog is the
            // confirm button.
            builder.cancelable(false);
            builder.onPositive((dialog, which) -> {
                SPUtils.getInstance().put("isLogined", false);
                // Every activity in AppManager is finished before LoginActivity starts, using the
                // held activity as the Intent's context.
                AppManager.getInstance().finishAll();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
            });
            builder.build().show();

        }
    }
}
