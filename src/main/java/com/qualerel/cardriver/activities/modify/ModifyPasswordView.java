/*
 * Callbacks the presenter uses to report a password change, plus the loading indicator from
 * BaseView.LoadingView.
 */
package com.qualerel.cardriver.activities.modify;

import com.qualerel.cardriver.mvp.base.BaseView;

interface ModifyPasswordView extends BaseView.LoadingView {

    void onChangeSuccess();

    void onChangeFailed(String errorInfo);
}
