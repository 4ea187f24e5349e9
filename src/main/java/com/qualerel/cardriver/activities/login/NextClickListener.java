/*
 * Forwards clicks on the Next button to LoginActivity.doClick; the debouncing base drops a repeat
 * click that arrives before the current one is handled.
 */
package com.qualerel.cardriver.activities.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity target;

    NextClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.doClick(view);
    }
}
