/*
 * Fills one service-line row's itemTitle from its item view and clears it on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class, and unbinding twice throws
 * IllegalStateException.
 */
package com.qualerel.cardriver.activities.line;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class ServiceLinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceLinesAdapter.ViewHolder target;

  public ServiceLinesAdapter$ViewHolder_ViewBinding(ServiceLinesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceLinesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
  }
}
