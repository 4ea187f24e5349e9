/*
 * Connects the user-center layout to the activity. Each view is looked up by id, type-checked and
 * stored in an activity field. Each clickable view gets a debouncing listener that forwards to the
 * activity's single click method. The constructor does all the binding at once and fails if any
 * required id is missing or has the wrong type. References to the clickable views are kept so that
 * unbind can detach their listeners. Unbind nulls the activity fields and may run only once per
 * binding.
 */
package com.qualerel.cardriver.activities.center;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerel.cardriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private UserCenterActivity target;

  /**
   * Each view field below is kept only so that unbind can remove the click listener set on it.
   */
  private View viewIvIcon;

  private View viewLlOffLineMap;

  private View viewBtnNext;

  private View viewLlCarInfo;

  private View viewLlCallUserCenter;

  private View viewLayoutCheckUpdate;

  private View viewBtnLogoutUserCenter;

  private View viewLlDefaultNavi;

  private View viewOrderBroadcastSwitch;

  private View viewUserCenterLlAllOrders;

  private View viewUserCenterLlMyWallet;

  /**
   * Holds the view bound by a raw numeric id, which has no matching activity field.
   */
  private View viewUserCenterClick;

  /**
   * Binding follows the layout's fields. The string passed with each id names the field or method
   * and appears in the failure message when lookup or casting fails.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    // The target is stored first so that unbind can find it later; the listeners below also
    // capture it directly.
    this.target = target;

    View view;
    // Clickable views use two steps: findRequiredView first, then castView to the field type. This
    // keeps the plain View object at hand to receive the listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'ivIcon' and method 'click'");
    target.ivIcon = Utils.castView(view, R.id.avatar, "field 'ivIcon'", CircleImageView.class);
    viewIvIcon = view;
    // Every listener gets both this binding and the activity, and passes the tapped view on to the
    // activity's click method.
    view.setOnClickListener(new AvatarClickListener(this, target));
    // Views without a click handler are looked up and cast in a single call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offline_map, "field 'llOffLineMap' and method 'click'");
    target.llOffLineMap = Utils.castView(view, R.id.ll_offline_map, "field 'llOffLineMap'", LinearLayout.class);
    viewLlOffLineMap = view;
    view.setOnClickListener(new OffLineMapClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new NextClickListener(this, target));
    target.tvDriverStatues = Utils.findRequiredViewAsType(source, R.id.tv_driver_statues, "field 'tvDriverStatues'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_info, "field 'llCarInfo' and method 'click'");
    target.llCarInfo = Utils.castView(view, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    viewLlCarInfo = view;
    view.setOnClickListener(new CarInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_call_user_center, "field 'llCallUserCenter' and method 'click'");
    target.llCallUserCenter = Utils.castView(view, R.id.ll_call_user_center, "field 'llCallUserCenter'", LinearLayout.class);
    viewLlCallUserCenter = view;
    view.setOnClickListener(new CallCenterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_check_update, "field 'layout_check_update' and method 'click'");
    target.layout_check_update = Utils.castView(view, R.id.layout_check_update, "field 'layout_check_update'", LinearLayout.class);
    viewLayoutCheckUpdate = view;
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_logout_user_center, "field 'btnLogoutUserCenter' and method 'click'");
    target.btnLogoutUserCenter = Utils.castView(view, R.id.btn_logout_user_center, "field 'btnLogoutUserCenter'", Button.class);
    viewBtnLogoutUserCenter = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
    target.tvUpgradeAbout = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_about, "field 'tvUpgradeAbout'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    // These three ViewStubs are bound as stubs only; nothing here inflates them.
    target.pullUserQrcode = Utils.findRequiredViewAsType(source, R.id.pull_user_qrcode, "field 'pullUserQrcode'", ViewStub.class);
    target.pullUserReward = Utils.findRequiredViewAsType(source, R.id.pull_user_reward, "field 'pullUserReward'", ViewStub.class);
    target.llJumpEnvironmentBtn = Utils.findRequiredViewAsType(source, R.id.ll_jump_environment_btn, "field 'llJumpEnvironmentBtn'", ViewStub.class);
    target.tvDefaultNavi = Utils.findRequiredViewAsType(source, R.id.tv_default_navi, "field 'tvDefaultNavi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_default_navi, "field 'llDefaultNavi' and method 'click'");
    target.llDefaultNavi = Utils.castView(view, R.id.ll_default_navi, "field 'llDefaultNavi'", LinearLayout.class);
    viewLlDefaultNavi = view;
    view.setOnClickListener(new DefaultNaviClickListener(this, target));
    // The switch gets an OnClickListener rather than a checked-change listener, so only taps reach
    // the activity and programmatic toggles do not.
    view = Utils.findRequiredView(source, R.id.switch_order_broadcast, "field 'orderBroadcastSwitch' and method 'click'");
    target.orderBroadcastSwitch = Utils.castView(view, R.id.switch_order_broadcast, "field 'orderBroadcastSwitch'", Switch.class);
    viewOrderBroadcastSwitch = view;
    view.setOnClickListener(new BroadcastSwitchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.user_center_ll_all_orders, "field 'userCenterLlAllOrders' and method 'click'");
    target.userCenterLlAllOrders = Utils.castView(view, R.id.user_center_ll_all_orders, "field 'userCenterLlAllOrders'", LinearLayout.class);
    viewUserCenterLlAllOrders = view;
    view.setOnClickListener(new AllOrdersClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.user_center_ll_my_wallet, "field 'userCenterLlMyWallet' and method 'click'");
    target.userCenterLlMyWallet = Utils.castView(view, R.id.user_center_ll_my_wallet, "field 'userCenterLlMyWallet'", LinearLayout.class);
    viewUserCenterLlMyWallet = view;
    view.setOnClickListener(new MyWalletClickListener(this, target));
    target.userCenterViewStubSpace = Utils.findRequiredViewAsType(source, R.id.user_center_viewStub_space, "field 'userCenterViewStubSpace'", Space.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userCenterScrollview = Utils.findRequiredViewAsType(source, R.id.user_center_scrollview, "field 'userCenterScrollview'", NestedScrollView.class);
    // This view is looked up by a raw numeric id instead of an R constant and is not stored on the
    // activity; only its click is wired.
    view = Utils.findRequiredView(source, 2131296660, "method 'click'");
    viewUserCenterClick = view;
    view.setOnClickListener(new UserCenterClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field is nulled before any other work. A second call
    // therefore throws at the check instead of failing on view fields that are already null.
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared so the activity no longer refers to the views after unbinding.
    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llOffLineMap = null;
    target.btnNext = null;
    target.tvDriverStatues = null;
    target.llCarInfo = null;
    target.llCallUserCenter = null;
    target.layout_check_update = null;
    target.btnLogoutUserCenter = null;
    target.tvUpgradeAbout = null;
    target.tvCarNo = null;
    target.pullUserQrcode = null;
    target.pullUserReward = null;
    target.llJumpEnvironmentBtn = null;
    target.tvDefaultNavi = null;
    target.llDefaultNavi = null;
    target.orderBroadcastSwitch = null;
    target.userCenterLlAllOrders = null;
    target.userCenterLlMyWallet = null;
    target.userCenterViewStubSpace = null;
    target.toolbar = null;
    target.userCenterScrollview = null;

    // Listeners are detached from the kept views so those views no longer hold this binding or the
    // activity.
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewLlOffLineMap.setOnClickListener(null);
    viewLlOffLineMap = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlCarInfo.setOnClickListener(null);
    viewLlCarInfo = null;
    viewLlCallUserCenter.setOnClickListener(null);
    viewLlCallUserCenter = null;
    viewLayoutCheckUpdate.setOnClickListener(null);
    viewLayoutCheckUpdate = null;
    viewBtnLogoutUserCenter.setOnClickListener(null);
    viewBtnLogoutUserCenter = null;
    viewLlDefaultNavi.setOnClickListener(null);
    viewLlDefaultNavi = null;
    viewOrderBroadcastSwitch.setOnClickListener(null);
    viewOrderBroadcastSwitch = null;
    viewUserCenterLlAllOrders.setOnClickListener(null);
    viewUserCenterLlAllOrders = null;
    viewUserCenterLlMyWallet.setOnClickListener(null);
    viewUserCenterLlMyWallet = null;
    // The view bound by numeric id is cleared too, even though it had no activity field to null.
    viewUserCenterClick.setOnClickListener(null);
    viewUserCenterClick = null;
  }
}
