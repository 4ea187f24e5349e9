/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists sub-orders in a
 * RecyclerView and lets the user confirm one. onCreateDialog reads the arguments, builds the
 * dialog and adapter, and passes this fragment and the adapter to the confirm listener, which
 * reads orderList and dialog directly. onCreateView then adds a key listener that closes the same
 * dialog through the shared field.
 */
package com.qualerel.cardriver.activities.journey;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.SubOrderBean;

import java.util.ArrayList;

public class EditJourneyDialogFragment extends DialogFragment {

    private SubOrderBean selectedOrder;
    private int travelStatus;
    /**
     * Package-private so the confirm listener can index it with the adapter's selected position;
     * null when no arguments were set.
     */
    ArrayList<SubOrderBean> orderList;
    /**
     * Shared with both listeners, which call dismiss on it; replaced each time onCreateDialog
     * runs.
     */
    Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 获取Bundle参数
        Bundle bundle = getArguments();
        // With no arguments, the three fields keep their defaults (0, null, null) and are still
        // passed to the adapter.
        if (bundle != null) {
            travelStatus = bundle.getInt("travelStatus");
            selectedOrder = bundle.getParcelable("which");
            orderList = bundle.getParcelableArrayList("list");
        }
        // The numeric arguments are resource ids used as the dialog theme, the content layout and
        // the window animations; findViewById below works only after setContentView.
        dialog = new Dialog(getActivity(), 2131755580);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131493034);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(2131755587);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // BOTTOM gravity with MATCH_PARENT width pins the window to the bottom edge across the
        // full screen width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_edit_journey_dialog);
        Button confirm_btn = (Button) dialog.findViewById(R.id.confirm_btn);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        final EditJourneyDialogAdapter editJourneyDialogAdapter = new EditJourneyDialogAdapter(travelStatus, selectedOrder, orderList);
        recyclerView.setAdapter(editJourneyDialogAdapter);
        confirm_btn.setOnClickListener(new EditJourneyConfirmClickListener(this, editJourneyDialogAdapter));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is usable here because the dialog already exists by the time the view is
        // created.
        getDialog().setOnKeyListener(new EditJourneyKeyListener(this));
        return super.onCreateView(inflater, container, savedInstanceState);

    }
}
