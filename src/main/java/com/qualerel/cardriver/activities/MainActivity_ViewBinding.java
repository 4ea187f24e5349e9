/*
 * Implements ButterKnife's Unbinder for MainActivity. The constructor looks up each required view
 * in the source hierarchy and stores it into the activity's fields. It also attaches a debouncing
 * click listener to each clickable view, and each of those listeners forwards to
 * MainActivity.doClick. unbind reverses this by nulling the activity's fields and detaching the
 * listeners. unbind works only once, because the target is cleared on the first call and a second
 * call throws.
 */
package com.qualerel.cardriver.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;
import com.qualerel.cardriver.widget.XRecyclerVIew;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks a binding that has already
   * been cleared.
   */
  private MainActivity target;

  /**
   * The clickable views are kept in fields of the binding as well as in the activity. unbind nulls
   * the activity's copies first, so these are what it uses to remove the listeners.
   */
  private View ivUserCenterView;

  private View tvDriveStatusView;

  private View btnNextView;

  private View tvNextView;

  private View tvLineView;

  private View tvTakeBackCarView;

  private View tvSetOffCarView;

  private View receivedNewOrderView;

  private View pickOrderView;

  /**
   * Holds the iv_title view, which has a click listener but no activity field. This is the only
   * reference unbind can use to detach that listener.
   */
  private View rootView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the source
    // hierarchy or the view has another type. The quoted string only goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // For clickable views the lookup and the cast are split, so the same View instance is assigned
    // to the activity and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_user_center, "field 'ivUserCenter' and method 'doClick'");
    target.ivUserCenter = Utils.castView(view, R.id.iv_user_center, "field 'ivUserCenter'", ImageView.class);
    ivUserCenterView = view;
    // Each listener receives this binding and the activity, and each calls activity.doClick(view).
    // The activity therefore tells clicks apart only by the view passed in.
    view.setOnClickListener(new UserCenterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_drive_status, "field 'tvDriveStatus' and method 'doClick'");
    target.tvDriveStatus = Utils.castView(view, R.id.tv_drive_status, "field 'tvDriveStatus'", TextView.class);
    tvDriveStatusView = view;
    view.setOnClickListener(new DriveStatusClickListener(this, target));
    target.rlNoOrders = Utils.findRequiredViewAsType(source, R.id.rl_no_orders, "field 'rlNoOrders'", RelativeLayout.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerVIew.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'doClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new NextButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'doClick'");
    // The tv_next view must be a Button in the layout, or castView throws while binding.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    tvNextView = view;
    view.setOnClickListener(new TvNextClickListener(this, target));
    target.layoutGuide2register = Utils.findRequiredViewAsType(source, R.id.layout_guide_register, "field 'layoutGuide2register'", RelativeLayout.class);
    target.layoutOrderNum = Utils.findRequiredViewAsType(source, R.id.layout_order_num, "field 'layoutOrderNum'", FrameLayout.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.main_fl, "field 'flMain'", FrameLayout.class);
    target.rlDriveStatusMain = Utils.findRequiredViewAsType(source, R.id.rl_drive_status_main, "field 'rlDriveStatusMain'", RelativeLayout.class);
    target.ivPointMy = Utils.findRequiredViewAsType(source, R.id.iv_point_my, "field 'ivPointMy'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine' and method 'doClick'");
    target.tvLine = Utils.castView(view, R.id.tv_line, "field 'tvLine'", TextView.class);
    tvLineView = view;
    view.setOnClickListener(new LineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_take_back_car, "field 'tvTakeBackCar' and method 'doClick'");
    target.tvTakeBackCar = Utils.castView(view, R.id.tv_take_back_car, "field 'tvTakeBackCar'", TextView.class);
    tvTakeBackCarView = view;
    view.setOnClickListener(new TakeBackCarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_set_off_car, "field 'tvSetOffCar' and method 'doClick'");
    target.tvSetOffCar = Utils.castView(view, R.id.tv_set_off_car, "field 'tvSetOffCar'", TextView.class);
    tvSetOffCarView = view;
    view.setOnClickListener(new SetOffCarClickListener(this, target));
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    // linePrice is taken as a plain View without a cast, so any view type is accepted for
    // line_price.
    target.linePrice = Utils.findRequiredView(source, R.id.line_price, "field 'linePrice'");
    target.tvCompleteTitle = Utils.findRequiredViewAsType(source, R.id.tv_complete_title, "field 'tvCompleteTitle'", TextView.class);
    target.layoutOrderNumMain = Utils.findRequiredViewAsType(source, R.id.layout_order_num_main, "field 'layoutOrderNumMain'", ConstraintLayout.class);
    target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.tv_no_orders, "field 'tvNoOrders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_received_new_order, "field 'layoutReceivedNewOrder' and method 'doClick'");
    target.layoutReceivedNewOrder = Utils.castView(view, R.id.layout_received_new_order, "field 'layoutReceivedNewOrder'", LinearLayout.class);
    receivedNewOrderView = view;
    view.setOnClickListener(new ReceivedNewOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_pick_order, "field 'btnPickOrder' and method 'doClick'");
    target.btnPickOrder = Utils.castView(view, R.id.btn_pick_order, "field 'btnPickOrder'", ImageView.class);
    pickOrderView = view;
    view.setOnClickListener(new PickOrderClickListener(this, target));
    // iv_title is looked up only for its click handler, and the view is never assigned to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_title, "method 'doClick'");
    rootView = view;
    view.setOnClickListener(new RootClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing. Any later
    // unbind call then hits the null check and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, so nothing in the activity points at
    // the views after unbinding.
    target.tvTitle = null;
    target.ivUserCenter = null;
    target.tvDriveStatus = null;
    target.rlNoOrders = null;
    target.ivPoint = null;
    target.recyclerView = null;
    target.btnNext = null;
    target.tvNext = null;
    target.layoutGuide2register = null;
    target.layoutOrderNum = null;
    target.flMain = null;
    target.rlDriveStatusMain = null;
    target.ivPointMy = null;
    target.tvPrice = null;
    target.tvComplete = null;
    target.tvOnlineTime = null;
    target.tvLine = null;
    target.tvTakeBackCar = null;
    target.tvSetOffCar = null;
    target.layoutPrice = null;
    target.linePrice = null;
    target.tvCompleteTitle = null;
    target.layoutOrderNumMain = null;
    target.tvNoOrders = null;
    target.layoutReceivedNewOrder = null;
    target.btnPickOrder = null;

    // Listeners are removed through the binding's own references because the activity fields are
    // already null here. Each listener holds the activity, so detaching it also drops that
    // reference from the view.
    ivUserCenterView.setOnClickListener(null);
    ivUserCenterView = null;
    tvDriveStatusView.setOnClickListener(null);
    tvDriveStatusView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvLineView.setOnClickListener(null);
    tvLineView = null;
    tvTakeBackCarView.setOnClickListener(null);
    tvTakeBackCarView = null;
    tvSetOffCarView.setOnClickListener(null);
    tvSetOffCarView = null;
    receivedNewOrderView.setOnClickListener(null);
    receivedNewOrderView = null;
    pickOrderView.setOnClickListener(null);
    pickOrderView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
