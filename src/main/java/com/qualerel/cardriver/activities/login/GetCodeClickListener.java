/*
 * Forwards clicks on the get-code label to LoginActivity2.doClick; the debouncing base drops a
 * repeat click that arrives before the current one is handled.
 */
package com.qualerel.cardriver.activities.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener {
    final LoginActivity2_ViewBinding binding;
    final LoginActivity2 target;

    GetCodeClickListener(LoginActivity2_ViewBinding binding, LoginActivity2 target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.doClick(view);
    }
}
