/*
 * Debounced click listener for the back view that forwards each accepted click to the activity's
 * doClick, which tells the views apart by their id.
 */
package com.qualerel.cardriver.activities.upload;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoClickListenerBack extends DebouncingOnClickListener {
    final UploadImageActivity_ViewBinding binding;
    final UploadImageActivity activity;

    DoClickListenerBack(UploadImageActivity_ViewBinding binding, UploadImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doClick(view);
    }

}
