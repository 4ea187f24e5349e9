/*
 * Forwards debounced clicks on the set-off-car view to MainActivity.doClick; the debouncing base
 * class drops repeated clicks arriving in quick succession.
 */
package com.qualerel.cardriver.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetOffCarClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    SetOffCarClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doClick(view);
    }
}
