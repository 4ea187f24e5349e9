/*
 * Handles a tap on one row of the navigation list: it marks the row checked, redraws every row and
 * posts that row's item to RxBus, which closes NaviDialogFragment.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import com.qualerel.cardriver.push.RxBus;

class NaviItemClickListener implements View.OnClickListener {
  final NaviJourneyDialogAdapter adapter;
  final int position;

  NaviItemClickListener(NaviJourneyDialogAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.checkedItems.put(position, true);
    adapter.notifyDataSetChanged();
    RxBus.getInstance().post((Object) adapter.items.get(position));
  }
}
