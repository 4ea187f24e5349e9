/*
 * ButterKnife-style binding for JourneyNaviDetailActivity: the constructor finds the two header
 * texts, the exit button and the navigation map view in source, assigns them to the activity, and
 * attaches NaviDetailClickListener to the exit button. unbind may run only once; it clears those
 * fields and the listener, and throws IllegalStateException if called again.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.qualerel.cardriver.R;

public class JourneyNaviDetailActivity_ViewBinding implements Unbinder {
  private JourneyNaviDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the exit button.
   */
  private View exitView;

  public JourneyNaviDetailActivity_ViewBinding(JourneyNaviDetailActivity target, View source) {
    this.target = target;

    target.tvJourneySurplusDistance = Utils.findRequiredViewAsType(source, R.id.tv_journey_surplus_distance, "field 'tvJourneySurplusDistance'", TextView.class);
    target.tvJourneySurpluseTime = Utils.findRequiredViewAsType(source, R.id.tv_journey_surpluse_time, "field 'tvJourneySurpluseTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exitNavi, "field 'btnExitNavi' and method 'onViewClicked'");
    target.btnExitNavi = Utils.castView(view, R.id.btn_exitNavi, "field 'btnExitNavi'", Button.class);
    exitView = view;
    // The listener receives the activity, whose onViewClicked then opens the confirm dialog.
    view.setOnClickListener(new NaviDetailClickListener(this, target));
    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
  }

  @Override
  public void unbind() {
    JourneyNaviDetailActivity target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJourneySurplusDistance = null;
    target.tvJourneySurpluseTime = null;
    target.btnExitNavi = null;
    target.mAMapNaviView = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
