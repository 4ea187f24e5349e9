/*
 * Click handler that calls the orders activity's onViewClicked; because it extends Butter Knife's
 * debouncing listener, its body goes in doClick, and taps that follow a handled tap too quickly
 * are dropped.
 */
package com.qualerel.cardriver.activities.orders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabOrdersClickListener extends DebouncingOnClickListener {
    final TabOrdersActivity_ViewBinding binding;
    final TabOrdersActivity activity;

    TabOrdersClickListener(TabOrdersActivity_ViewBinding binding, TabOrdersActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
