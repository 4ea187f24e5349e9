/*
 * Debounced click listener for the camera button; each accepted click goes to the activity's
 * doClick, where the fab id starts a photo capture with request code 100.
 */
package com.qualerel.cardriver.activities.upload;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoClickListenerFab extends DebouncingOnClickListener {
    final UploadImageActivity_ViewBinding binding;
    final UploadImageActivity activity;

    DoClickListenerFab(UploadImageActivity_ViewBinding binding, UploadImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doClick(view);
    }

}
