/*
 * Connects MessageActivity's fields to views in the inflated layout and routes back-image clicks
 * through MessageClickListener; unbind undoes both and may run only once.
 */
package com.qualerel.cardriver.activities.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View backView;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tvNoMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    // Kept so unbind can detach the listener after the target reference is cleared.
    backView = view;
    view.setOnClickListener(new MessageClickListener(this, target));
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvNoMsg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
