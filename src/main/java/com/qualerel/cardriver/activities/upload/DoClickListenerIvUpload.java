/*
 * Debounced click listener for the upload image; each accepted click goes to the activity's
 * doClick, where that id starts compression and upload of the listed photos.
 */
package com.qualerel.cardriver.activities.upload;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoClickListenerIvUpload extends DebouncingOnClickListener {
    final UploadImageActivity_ViewBinding binding;
    final UploadImageActivity activity;

    DoClickListenerIvUpload(UploadImageActivity_ViewBinding binding, UploadImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doClick(view);
    }

}
