/*
 * Forwards clicks to LineActivity.doClick; ButterKnife's debouncing drops a click that arrives
 * before the previous one has been handled on the main thread.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LineClickListener3 extends DebouncingOnClickListener {
    final LineActivity_ViewBinding binding;
    final LineActivity target;

    LineClickListener3(LineActivity_ViewBinding binding, LineActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.doClick(view);
    }
}
