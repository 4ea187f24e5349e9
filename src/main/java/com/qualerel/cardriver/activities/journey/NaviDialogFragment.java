/*
 * Shows a full-width list of navigation choices at the bottom of the screen, and closes itself
 * once one is picked. onCreateDialog reads the list from the "list" argument, hands it to
 * NaviJourneyDialogAdapter and subscribes to RxBus for NaviListBean events. When a row is tapped,
 * NaviItemClickListener posts that row's item to the bus, and the subscription then dismisses the
 * dialog on the main thread. The dialog field is shared with NaviDialogBackKeyListener, and the
 * subscription lasts until onDestroyView disposes it.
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
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerel.cardriver.R;
import com.qualerel.cardriver.push.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NaviDialogFragment extends DialogFragment {

  /**
   * Package-private so that the Back key listener can dismiss it; it stays null until
   * onCreateDialog runs.
   */
  Dialog dialog;
  private ArrayList<NaviListBean> naviList;
  private Disposable naviSubscription;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Without arguments, naviList stays null and is still passed to the adapter below.
      naviList = arguments.getParcelableArrayList("list");
    }
    dialog = new Dialog(getActivity(), 2131755580);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(2131493034);
    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    window.setWindowAnimations(2131755587);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.BOTTOM;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
    title.setText("选择导航");
    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_navi);
    Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
    cancel.setVisibility(View.GONE);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(new NaviJourneyDialogAdapter(naviList));
    // The bus subscription starts with the dialog's creation and is released again in
    // onDestroyView.
    subscribeAndDismiss();
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // onCreateDialog has already run at this point in the DialogFragment lifecycle, so getDialog()
    // returns the dialog built there.
    getDialog().setOnKeyListener(new NaviDialogBackKeyListener(this));
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (naviSubscription != null) {
      // Disposing stops later bus events from dismissing this dialog, and setting the field to
      // null makes a second teardown skip the call.
      naviSubscription.dispose();
      naviSubscription = null;
    }
  }

  // Dismisses the dialog once a navigation item is posted on the bus
  private void subscribeAndDismiss() {
    naviSubscription = RxBus.getInstance()
        .toObservable(NaviListBean.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s -> {
          if (dialog != null) {
            dialog.dismiss();
          }
        });
  }
}
