/*
 * Click handler that closes the dialog it was built with when its view is tapped, keeping the
 * owning RegisterActivity and that dialog as final fields.
 */
package com.qualerel.cardriver.activities.register;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final RegisterActivity activity;
    final Dialog dialog;

    DismissDialogListener(RegisterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
