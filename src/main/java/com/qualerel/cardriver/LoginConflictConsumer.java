package com.qualerel.cardriver;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.push.AppManager;

class LoginConflictConsumer implements c.a.d.d_2<String> {
    final BaseActivity activity;

    LoginConflictConsumer(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String s) throws Exception {
        if ("HAS_LOGEDIN".equals(s)) {
            if (SPUtils.getInstance().contains("HAS_LOGEDIN")) {
                SPUtils.getInstance().remove("HAS_LOGEDIN");
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.d("");
            builder.a("当前账号在另一台设备上登录");
            builder.c("");
            builder.b(false);
            builder.c(false);
            builder.c((dialog, which) -> {
                SPUtils.getInstance().put("isLogined", false);
                AppManager.getInstance().finishAll();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
            });
            builder.a().show();

        }
    }
}
