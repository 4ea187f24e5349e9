/*
 * Callbacks a login screen implements to learn whether login found a new or an existing account,
 * or failed with a message.
 */
package com.qualerel.cardriver.activities.login;

import com.qualerel.cardriver.mvp.base.BaseView;

interface LoginView extends BaseView.LoadingView {
    void onNewAccountLogin();

    void onExistingAccountLogin();

    void onError(String msg);
}
