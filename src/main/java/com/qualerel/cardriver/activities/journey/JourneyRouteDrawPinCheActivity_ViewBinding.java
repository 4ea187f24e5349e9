/*
 * Connects the carpool route-drawing activity to its layout: typed views go into the activity's
 * fields, and seven views get click listeners. The constructor resolves each id in the given root,
 * casts it and assigns it. For each clickable view it also saves the untyped View privately and
 * attaches a listener made from this binding and the activity. unbind reverses this once: it
 * clears every assigned activity field, then removes the listeners. The class implements
 * ButterKnife's Unbinder, so owners can keep it as that type and release it when the views are
 * torn down.
 */
package com.qualerel.cardriver.activities.journey;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.journey_new.view.DriveWayLinear;
import com.qualerel.cardriver.activities.journey_new.view.NextTurnTipView;
import com.qualerel.cardriver.activities.journey_new.view.TrafficProgressBar;
import com.qualerel.cardriver.activities.journey_new.view.ZoomInIntersectionView;
import com.qualerel.cardriver.widget.CustomSlideToUnlockView;

/**
 * One-shot binding whose whole state is the activity plus seven saved views; unbind resets all of
 * them to null.
 */
public class JourneyRouteDrawPinCheActivity_ViewBinding implements Unbinder {
    /**
     * Activity being populated; unbind sets it to null, and a second unbind uses that to reject
     * itself.
     */
    private JourneyRouteDrawPinCheActivity target;
    /**
     * Untyped back-arrow view, saved for the listener removal in unbind.
     */
    private View viewBackJourneyTitle;
    /**
     * Untyped reassign view, saved so its listener can be removed later.
     */
    private View viewApplyReassign;
    /**
     * Untyped start-navigation button, saved so its listener can be removed later.
     */
    private View viewStartNavi;
    /**
     * Untyped call-phone image, saved so its listener can be removed later.
     */
    private View viewCallPhone;
    /**
     * Untyped zoom-in control, saved so its listener can be removed later.
     */
    private View viewNaviZoomIn;
    /**
     * Untyped zoom-out control, saved so its listener can be removed later.
     */
    private View viewNaviZoomOut;
    /**
     * Bottom container: it has a listener but no activity field, so only this reference lets
     * unbind reach it.
     */
    private View viewBottomContainer;

    /**
     * Each required lookup throws when the id is missing from source, and each typed one also
     * throws on a class mismatch. Assignments made before the throw remain on the activity. The
     * quoted text names the affected field or method in that message.
     */
    public JourneyRouteDrawPinCheActivity_ViewBinding(JourneyRouteDrawPinCheActivity target, View source) {
        this.target = target;

        // Holds the current view whenever a field and a listener both need the same object.
        View view;
        // The map is a TextureMapView; any other class under this id makes the cast throw.
        target.mRouteMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mRouteMapView'", TextureMapView.class);
        // Fetched without a type so one object can serve the typed field, the saved reference and
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_back_journey_title, "field 'ivBackJourneyTitle' and method 'onViewClicked'");
        target.ivBackJourneyTitle = Utils.castView(view, R.id.iv_back_journey_title, "field 'ivBackJourneyTitle'", ImageView.class);
        viewBackJourneyTitle = view;
        // Like the other clickable views, this one gets a dedicated listener class constructed
        // with the binding and the activity.
        view.setOnClickListener(new PinCheClickListener(this, target));
        // Display-only views are bound in one typed step and need no saved reference.
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_reassign, "field 'tvApplyReassign' and method 'onViewClicked'");
        target.tvApplyReassign = Utils.castView(view, R.id.tv_apply_reassign, "field 'tvApplyReassign'", TextView.class);
        viewApplyReassign = view;
        view.setOnClickListener(new PinCheViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.bt_start_navi, "field 'btStartNavi' and method 'onViewClicked'");
        target.btStartNavi = Utils.castView(view, R.id.bt_start_navi, "field 'btStartNavi'", Button.class);
        viewStartNavi = view;
        view.setOnClickListener(new PinCheViewClickListener2(this, target));
        target.tvJourneyDestination = Utils.findRequiredViewAsType(source, R.id.tv_journey_destination, "field 'tvJourneyDestination'", TextView.class);
        target.tvJourneyDistance = Utils.findRequiredViewAsType(source, R.id.tv_journey_distance, "field 'tvJourneyDistance'", TextView.class);
        target.llJourneyTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_journey_title_left, "field 'llJourneyTitleLeft'", LinearLayout.class);
        // viewLine and both journey markers are kept as plain View, with no class check.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rlNaviTitle = Utils.findRequiredViewAsType(source, R.id.rl_navi_title, "field 'rlNaviTitle'", RelativeLayout.class);
        target.tvJourneyRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_journey_remain_time, "field 'tvJourneyRemainTime'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llJourneyTop = Utils.findRequiredViewAsType(source, R.id.ll_journey_top, "field 'llJourneyTop'", LinearLayout.class);
        target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tvFlightNo'", TextView.class);
        target.tvFlightStatus = Utils.findRequiredViewAsType(source, R.id.tv_flight_status, "field 'tvFlightStatus'", TextView.class);
        target.llFlightDetail = Utils.findRequiredViewAsType(source, R.id.ll_flight_detail, "field 'llFlightDetail'", LinearLayout.class);
        target.imgReassignHead = Utils.findRequiredViewAsType(source, R.id.img_reassign_head, "field 'imgReassignHead'", ImageView.class);
        target.tvReassignNumber = Utils.findRequiredViewAsType(source, R.id.tv_reassign_number, "field 'tvReassignNumber'", TextView.class);
        target.llBottomLeft = Utils.findRequiredViewAsType(source, R.id.ll_bottom_left, "field 'llBottomLeft'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_call_phone, "field 'imgCallPhone' and method 'onViewClicked'");
        target.imgCallPhone = Utils.castView(view, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
        viewCallPhone = view;
        view.setOnClickListener(new PinCheViewClickListener3(this, target));
        // The start and end markers repeat the untyped pattern used for viewLine.
        target.viewJourneyStart = Utils.findRequiredView(source, R.id.view_journey_start, "field 'viewJourneyStart'");
        target.tvJourneyStartloaction = Utils.findRequiredViewAsType(source, R.id.tv_journey_startloaction, "field 'tvJourneyStartloaction'", TextView.class);
        target.rlStartLoaction = Utils.findRequiredViewAsType(source, R.id.rl_start_loaction, "field 'rlStartLoaction'", RelativeLayout.class);
        target.viewJourneyEnd = Utils.findRequiredView(source, R.id.view_journey_end, "field 'viewJourneyEnd'");
        target.tvJourneyEndloaction = Utils.findRequiredViewAsType(source, R.id.tv_journey_endloaction, "field 'tvJourneyEndloaction'", TextView.class);
        target.llBottomMiddle = Utils.findRequiredViewAsType(source, R.id.ll_bottom_middle, "field 'llBottomMiddle'", LinearLayout.class);
        target.rlJourneyInformation = Utils.findRequiredViewAsType(source, R.id.rl_journey_information, "field 'rlJourneyInformation'", RelativeLayout.class);
        target.bottomBtnContainer = Utils.findRequiredViewAsType(source, R.id.bottom_btn_container, "field 'bottomBtnContainer'", LinearLayout.class);
        target.llJourneyBottom = Utils.findRequiredViewAsType(source, R.id.ll_journey_bottom, "field 'llJourneyBottom'", LinearLayout.class);
        // slideToUnlock must be the project's slide widget, or this cast throws.
        target.slideToUnlock = Utils.findRequiredViewAsType(source, R.id.slide_to_unlock, "field 'slideToUnlock'", CustomSlideToUnlockView.class);

        // The remaining typed fields are navigation widgets: turn hint, next-road text, distance
        // and time left, intersection view, traffic bar and lanes.
        target.iconNextTurnTip = Utils.findRequiredViewAsType(source, R.id.icon_next_tun_tip, "field 'iconNextTurnTip'", NextTurnTipView.class);
        target.textNextRoadDistance = Utils.findRequiredViewAsType(source, R.id.text_next_road_distance, "field 'textNextRoadDistance'", TextView.class);
        target.tvDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tvDistanceUnit'", TextView.class);

        target.textNextRoadName = Utils.findRequiredViewAsType(source, R.id.text_next_road_name, "field 'textNextRoadName'", TextView.class);
        target.remainDistance = Utils.findRequiredViewAsType(source, R.id.nav_text_distancetogo_segment, "field 'remainDistance'", TextView.class);
        target.remainTime = Utils.findRequiredViewAsType(source, R.id.nav_text_timetogo_segment, "field 'remainTime'", TextView.class);
        // fl_juhua_info is cast to RelativeLayout and stored in llNaviInfo.
        target.llNaviInfo = Utils.findRequiredViewAsType(source, R.id.fl_juhua_info, "field 'llNaviInfo'", RelativeLayout.class);
        target.myZoomInIntersectionView = Utils.findRequiredViewAsType(source, R.id.my_ZoomInIntersectionView, "field 'myZoomInIntersectionView'", ZoomInIntersectionView.class);
        target.myTrafficBar = Utils.findRequiredViewAsType(source, R.id.my_TrafficBar, "field 'myTrafficBar'", TrafficProgressBar.class);
        target.myDriveWayView = Utils.findRequiredViewAsType(source, R.id.my_DriveWayView, "field 'myDriveWayView'", DriveWayLinear.class);

        // Zoom in and zoom out each have their own listener class and their own saved view.
        view = Utils.findRequiredView(source, R.id.navi_zoom_in, "field 'naviZoomIn' and method 'onViewClicked'");
        target.naviZoomIn = Utils.castView(view, R.id.navi_zoom_in, "field 'naviZoomIn'", ImageView.class);
        viewNaviZoomIn = view;
        view.setOnClickListener(new PinCheViewClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.navi_zoom_out, "field 'naviZoomOut' and method 'onViewClicked'");
        target.naviZoomOut = Utils.castView(view, R.id.navi_zoom_out, "field 'naviZoomOut'", ImageView.class);
        viewNaviZoomOut = view;
        view.setOnClickListener(new PinCheViewClickListener5(this, target));

        // Zoom controls container, bound as a LinearLayout.
        target.llNaviControl = Utils.findRequiredViewAsType(source, R.id.ll_navi_control, "field 'llNaviControl'", LinearLayout.class);

        // Last field assignment; the step after it binds a view that has no field.
        target.naviContainer = Utils.findRequiredViewAsType(source, R.id.rl_travel_navi_container, "field 'naviContainer'", RelativeLayout.class);

        // Looked up only so a click handler can be attached; the activity gets no field, but a
        // missing id still throws.
        view = Utils.findRequiredView(source, R.id.fl_bottom_container, "method 'onViewClicked'");
        viewBottomContainer = view;
        view.setOnClickListener(new PinCheViewClickListener6(this, target));
    }

    @Override
    public void unbind() {
        // A local reference keeps the activity reachable after this.target is cleared just below.
        JourneyRouteDrawPinCheActivity target = this.target;
        // Calling unbind again hits this check and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding no longer refers to the activity even if a later reset
        // fails.
        this.target = null;

        // Fields are reset in the order the constructor set them, releasing the activity's hold on
        // each view.
        target.mRouteMapView = null;
        target.ivBackJourneyTitle = null;
        target.tvCenterTitle = null;
        target.tvApplyReassign = null;
        target.btStartNavi = null;
        target.tvJourneyDestination = null;
        target.tvJourneyDistance = null;
        target.llJourneyTitleLeft = null;
        target.viewLine = null;
        target.rlNaviTitle = null;
        target.tvJourneyRemainTime = null;
        target.llTop = null;
        target.llJourneyTop = null;
        target.tvFlightNo = null;
        target.tvFlightStatus = null;
        target.llFlightDetail = null;
        target.imgReassignHead = null;
        target.tvReassignNumber = null;
        target.llBottomLeft = null;
        target.imgCallPhone = null;
        target.viewJourneyStart = null;
        target.tvJourneyStartloaction = null;
        target.rlStartLoaction = null;
        target.viewJourneyEnd = null;
        target.tvJourneyEndloaction = null;
        target.llBottomMiddle = null;
        target.rlJourneyInformation = null;
        target.bottomBtnContainer = null;
        target.llJourneyBottom = null;
        target.slideToUnlock = null;

        // Navigation widget fields are released the same way.
        target.iconNextTurnTip = null;
        target.textNextRoadDistance = null;
        target.tvDistanceUnit = null;

        target.textNextRoadName = null;
        target.remainDistance = null;
        target.remainTime = null;
        target.llNaviInfo = null;
        target.myZoomInIntersectionView = null;
        target.myTrafficBar = null;
        target.myDriveWayView = null;
        target.naviZoomIn = null;
        target.naviZoomOut = null;
        target.llNaviControl = null;
        target.naviContainer = null;

        // Each listener is removed before its saved view is dropped; once the reference is null,
        // the view can no longer be reached to detach it.
        viewBackJourneyTitle.setOnClickListener(null);
        viewBackJourneyTitle = null;
        viewApplyReassign.setOnClickListener(null);
        viewApplyReassign = null;
        viewStartNavi.setOnClickListener(null);
        viewStartNavi = null;
        viewCallPhone.setOnClickListener(null);
        viewCallPhone = null;
        viewNaviZoomIn.setOnClickListener(null);
        viewNaviZoomIn = null;
        viewNaviZoomOut.setOnClickListener(null);
        viewNaviZoomOut = null;
        // Handled last; because the activity has no field for this view, removing its listener is
        // its whole cleanup.
        viewBottomContainer.setOnClickListener(null);
        viewBottomContainer = null;
    }
}
