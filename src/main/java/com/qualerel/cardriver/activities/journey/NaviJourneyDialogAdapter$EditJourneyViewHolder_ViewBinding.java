/*
 * Binds the four views of one trip row into the holder's fields by id and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, naming the
 * field from its description string.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

public class NaviJourneyDialogAdapter$EditJourneyViewHolder_ViewBinding implements Unbinder {
    private NaviJourneyDialogAdapter.EditJourneyViewHolder target;

    public NaviJourneyDialogAdapter$EditJourneyViewHolder_ViewBinding(NaviJourneyDialogAdapter.EditJourneyViewHolder target, View source) {
        this.target = target;

        target.itemEditJourneyLl = Utils.findRequiredViewAsType(source, R.id.item_edit_journey_ll, "field 'itemEditJourneyLl'", LinearLayout.class);
        target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.peopleCb = Utils.findRequiredViewAsType(source, R.id.people_cb, "field 'peopleCb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NaviJourneyDialogAdapter.EditJourneyViewHolder target = this.target;
        // Clearing target right after this check makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemEditJourneyLl = null;
        target.startAddressTv = null;
        target.nameTv = null;
        target.peopleCb = null;
    }
}
