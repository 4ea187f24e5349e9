/*
 * Forwards back-button clicks to MessageActivity.doClick, letting the DebouncingOnClickListener
 * base suppress clicks that come too close together.
 */
package com.qualerel.cardriver.activities.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageClickListener extends DebouncingOnClickListener {
    final MessageActivity_ViewBinding binding;
    final MessageActivity activity;

    MessageClickListener(MessageActivity_ViewBinding binding, MessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.doClick(p0);
    }
}
