/*
 * Click listener for the back icon that hands each click to the activity's onViewClicked, with
 * butterknife's debouncing base class filtering clicks that arrive in quick succession.
 */
package com.qualerel.cardriver.activities.jsbridge;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final WebviewUseJsBridgeActivity_ViewBinding binding;
    final WebviewUseJsBridgeActivity activity;

    BackClickListener(WebviewUseJsBridgeActivity_ViewBinding webviewUseJsBridgeActivity_viewBinding, WebviewUseJsBridgeActivity webviewUseJsBridgeActivity) {
        binding = webviewUseJsBridgeActivity_viewBinding;
        activity = webviewUseJsBridgeActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
