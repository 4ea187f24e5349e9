/*
 * Shows one order's start address, end address and use time in a full-width dialog at the top of
 * the screen, taken from the parcelable "which" argument. OrderDetailBackKeyListener and
 * OrderDetailDismissListener read the shared dialog field to close it. The show override sets the
 * fragment's shown state through reflection and adds the fragment with commitAllowingStateLoss.
 */
package com.qualerel.cardriver.activities.journey;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.net.resbeans.MobileOrderListNewBean;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OrderDetailDialogFragment extends DialogFragment {

  /**
   * Stays null until onCreateDialog runs; both listeners check it before they dismiss.
   */
  Dialog dialog;
  private MobileOrderListNewBean order;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Without arguments, order stays null and every text view keeps the text from its layout;
      // the same holds for each field that is empty below.
      order = arguments.getParcelable("which");
    }
    dialog = new Dialog(getActivity(), 2131755580);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(2131493035);
    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    window.setWindowAnimations(2131755588);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.TOP;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    TextView orderStartAddress = (TextView) dialog.findViewById(R.id.dialog_order_start_address);
    TextView orderUseTime = (TextView) dialog.findViewById(R.id.dialog_order_use_time);
    TextView orderEndAddress = (TextView) dialog.findViewById(R.id.dialog_order_end_address);
    ImageView arrowBack = (ImageView) dialog.findViewById(R.id.dialog_detial_order_back);
    arrowBack.setOnClickListener(new OrderDetailDismissListener(this));
    if (order != null) {
      if (EmptyUtils.isNotEmpty(order.getStartAddress())) {
        orderStartAddress.setText(order.getStartAddress());
      }
      if (EmptyUtils.isNotEmpty(order.getEndAddress())) {
        orderEndAddress.setText(order.getEndAddress());
      }
      if (EmptyUtils.isNotEmpty(order.getUseTime())) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        // useTime is read as seconds and scaled to milliseconds. The cast to long happens before
        // the multiply, so 3,000,000 seconds becomes 3,000,000,000 ms, which is past the int
        // maximum of 2,147,483,647, without overflowing.
        calendar.setTimeInMillis((long) order.getUseTime() * 1000);
        // Formatted as year-month-day hours:minutes in the device's default time zone.
        orderUseTime.setText(sdf.format(calendar.getTime()));
      }
    }
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // getDialog() already returns the dialog from onCreateDialog, since the lifecycle runs that
    // method before onCreateView.
    getDialog().setOnKeyListener(new OrderDetailBackKeyListener(this));
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Set DialogFragment's internal shown state directly, then commit allowing state loss
    try {
      Field mDismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
      Field mShownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");
      mDismissed.setAccessible(true);
      mShownByMe.setAccessible(true);
      // If the field is missing or access fails, the error is only printed and the transaction
      // below still runs.
      mDismissed.setBoolean(this, false);
      mShownByMe.setBoolean(this, true);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    // Skips the add when the host's fragment manager is destroyed (the fragment itself has no
    // activity before it is added); in that case show does nothing.
    if (!manager.isDestroyed()) {
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(this, tag);
      // Unlike commit, this does not throw when the manager has already saved its state; the add
      // is then not kept if that saved state is restored.
      ft.commitAllowingStateLoss();
    }
  }
}
