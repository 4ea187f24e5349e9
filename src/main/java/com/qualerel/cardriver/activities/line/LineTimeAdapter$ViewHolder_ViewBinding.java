/*
 * Binds the single itemTitle text view of a LineTimeAdapter row by id and clears it on unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class LineTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineTimeAdapter.ViewHolder target;

  public LineTimeAdapter$ViewHolder_ViewBinding(LineTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The time row layout must also contain R.id.item_title as a TextView, or the lookup fails.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LineTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
  }
}
