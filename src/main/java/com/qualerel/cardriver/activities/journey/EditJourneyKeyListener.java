/*
 * Makes the back key close the fragment's dialog through the fragment's shared dialog field.
 */
package com.qualerel.cardriver.activities.journey;

import android.content.DialogInterface;
import android.view.KeyEvent;

class EditJourneyKeyListener implements DialogInterface.OnKeyListener {
    final EditJourneyDialogFragment fragment;

    EditJourneyKeyListener(EditJourneyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.dialog!=null) {
                fragment.dialog.dismiss();
            }
            // Returning true consumes the back key; other keys return false and get default
            // handling.
            return true;
        } else {
            return false;
        }
    }
}
