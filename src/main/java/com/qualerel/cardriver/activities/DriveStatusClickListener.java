/*
 * Sends debounced clicks on the drive-status view to MainActivity.doClick, which handles every
 * click that MainActivity_ViewBinding wires up and tells views apart.
 */
package com.qualerel.cardriver.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriveStatusClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    DriveStatusClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doClick(view);
    }
}
