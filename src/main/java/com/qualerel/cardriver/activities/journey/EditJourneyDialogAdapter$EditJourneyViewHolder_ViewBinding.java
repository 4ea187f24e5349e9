/*
 * ButterKnife-style binding for one row of the edit-journey list: the constructor finds the row's
 * layout, address text, name text and check box in source and assigns them to the view holder.
 * unbind may run only once; it clears those four fields and throws IllegalStateException if called
 * again.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class EditJourneyDialogAdapter$EditJourneyViewHolder_ViewBinding implements Unbinder {
  private EditJourneyDialogAdapter.EditJourneyViewHolder target;

  public EditJourneyDialogAdapter$EditJourneyViewHolder_ViewBinding(EditJourneyDialogAdapter.EditJourneyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type, and uses the quoted
    // field description in the message.
    target.itemEditJourneyLl = Utils.findRequiredViewAsType(source, R.id.item_edit_journey_ll, "field 'itemEditJourneyLl'", LinearLayout.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.startAddressTv, "field 'startAddressTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.peopleCb = Utils.findRequiredViewAsType(source, R.id.peopleCb, "field 'peopleCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditJourneyDialogAdapter.EditJourneyViewHolder target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEditJourneyLl = null;
    target.startAddressTv = null;
    target.nameTv = null;
    target.peopleCb = null;
  }
}
