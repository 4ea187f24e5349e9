/*
 * Row click handler that makes the tapped row the only selected one and redraws the whole list so
 * the old highlight disappears.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

class EditJourneyItemClickListener implements View.OnClickListener {
  final EditJourneyDialogAdapter adapter;
  final int position;

  EditJourneyItemClickListener(EditJourneyDialogAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Clearing before the put keeps exactly one checked entry, even if the constructor checked
    // several.
    adapter.selectedPosition = position;
    adapter.checkedStates.clear();
    adapter.checkedStates.put(position, true);
    adapter.notifyDataSetChanged();
  }
}
