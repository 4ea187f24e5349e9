/*
 * Confirm handler for the sub-order dialog: posts the order at the adapter's selected position in
 * the fragment's list to the RxBus, then closes the fragment's dialog, reading both fields
 * straight from the fragment.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;

import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.net.resbeans.SubOrderBean;

class EditJourneyConfirmClickListener implements View.OnClickListener {
    final EditJourneyDialogFragment fragment;
    final EditJourneyDialogAdapter adapter;

    EditJourneyConfirmClickListener(EditJourneyDialogFragment fragment, EditJourneyDialogAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // An empty list skips the post but still dismisses; otherwise the selected position must
        // be a valid index or get throws.
        if (fragment.orderList.size() > 0) {
            SubOrderBean orderBean = fragment.orderList.get(adapter.getSelectedPosition());
            RxBus.getInstance().post(orderBean);
        }

        if (fragment.dialog!=null) {
            fragment.dialog.dismiss();
        }
    }
}
