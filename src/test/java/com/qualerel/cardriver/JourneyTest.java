/*
 * Drives the driver app's trip screens in Robolectric against an in-process backend and checks
 * what the server's journey store ends up holding. Each test seeds the store, opens a trip screen
 * with an order number and type in its intent, and waits with idleUntil for a title or server
 * value to appear. Control then alternates between UI gestures (slide, clicks on dialogs) and
 * fix(), which feeds a GPS location so the screen can plan and continue. Reads of the store from
 * the test thread lock on the journey object, because the backend writes it from its own thread.
 * tearDown destroys the shared navigation engine so the next test starts without this test's
 * screen as its listener.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static com.qualerel.cardriver.AppTestSupport.waitRapidClickGuard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.JourneyState;

import com.google.gson.JsonObject;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawActivity;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawPinCheActivity;
import com.qualerel.cardriver.location.service.LocationService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J31 normal trip status slide (with J34's trail points, mileage and online position), J32 navigation choice, J33 carpool sequence editing. */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only the orders it seeds.
     */
    private BackendServer server;
    private long driverId;

    @Before
    public void setUp() throws Exception {
        // The preference keys below make the app treat the new driver as logged in; the driver id
        // put here is the one every seeded order carries.
        server = AppTestSupport.startBackend();
        driverId = server.store().addDriver("13900000002", "张师傅").driverId;
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("driverId", driverId);
        SPUtils.getInstance().put("userName", "13900000002");
        SPUtils.getInstance().put("supplierCd", "S001");
        // Without an enabled GPS provider, the simulated fixes from fix() and locateAt() would not
        // reach the screens' location listeners.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        server.stop();
        // One navigation engine per process: this test's screen, never destroyed, would stay its listener.
        com.amap.api.navi.AMapNavi.getInstance(RuntimeEnvironment.getApplication()).destroy();
    }

    @Test
    public void statusSlideAdvancesTheOrderOnTheServer() {
        // The order time is in seconds since the epoch, the same unit trip() uses for useTime.
        String orderNo = server.store().orders.addDriverOrder(driverId, 4, System.currentTimeMillis() / 1000).orderNo;
        Intent intent = new Intent().putExtra("orderNo", orderNo).putExtra("orderType", 1);
        JourneyRouteDrawActivity screen = Robolectric.buildActivity(JourneyRouteDrawActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_center_title);
        // The first title shows that the order detail has loaded; sliding earlier would act on an
        // empty screen.
        idleUntil(() -> "确认行程".equals(title.getText().toString()));

        slide(screen);
        // Each slide is followed by a fix because the screen waits for a location before it plans
        // the next leg.
        fix();
        // Both the server status and the title must change: the first slide moves drivingStatus to
        // 0, the second to 2, the third to 3.
        idleUntil(() -> drivingStatus(orderNo) == 0 && "去接乘客".equals(title.getText().toString()));
        slide(screen);
        fix();
        idleUntil(() -> drivingStatus(orderNo) == 2 && "去送乘客".equals(title.getText().toString()));
        // The last slide asks for confirmation, so the positive button is pressed before the
        // server is expected to reach status 3.
        slide(screen);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        fix();
        idleUntil(() -> drivingStatus(orderNo) == 3);
        // J34: the start, pick-up and drop-off points reach the order's trail on the server.
        idleUntil(() -> server.store().journey.trail(orderNo).size() == 3);
    }

    @Test
    public void editedPickUpSequenceReachesTheServer() {
        // The parent is a carpool order (type 3) whose two sub-orders get pick-up sequence 1 and 2
        // from trip().
        JsonObject parent = trip("C1", 0);
        parent.addProperty("orderType", 3);
        JsonObject first = trip("C101", 1);
        // The first sub-order is marked as the running one.
        first.addProperty("isRuning", 1);
        JourneyState.Order order = server.store().journey.putOrder(parent, Arrays.asList(first, trip("C102", 2)));
        Intent intent = new Intent().putExtra("orderNo", "C1").putExtra("orderType", 3);
        Activity screen = Robolectric.buildActivity(JourneyRouteDrawPinCheActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_center_title);
        idleUntil(() -> "去接乘客".equals(title.getText().toString()));

        screen.findViewById(R.id.tv_apply_reassign).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_edit_journey_dialog) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_edit_journey_dialog);
        idleUntil(() -> rows.getChildCount() == 2);
        // Tapping the second row (C102) and confirming is expected to swap the order: C102 becomes
        // sequence 1 and C101 moves to 2.
        rows.getChildAt(1).findViewById(R.id.item_edit_journey_ll).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        idleUntil(() -> seq(order, "C102") == 1);
        assertEquals(2, seq(order, "C101"));
    }

    @Test
    public void naviChoiceOpensTheChosenMapApp() {
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new android.content.pm.ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        // Registering a package for the map app lets the launch intent resolve, so the started
        // activity can be read back.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        chooseNaviInUserCenter(R.id.tv_amap_navi);
        JourneyRouteDrawActivity screen = openTripToPickUp();
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clears activities started while opening the screens, so the peek below sees only the
        // navigation launch.
        app.clearNextStartedActivities();
        // Without this wait the click on the navigation button could come too soon after the
        // earlier clicks and be ignored.
        waitRapidClickGuard();
        screen.findViewById(R.id.bt_start_navi).performClick();
        fix();
        idleUntil(() -> app.peekNextStartedActivity() != null
                && "com.autonavi.minimap".equals(app.peekNextStartedActivity().getPackage()));
        // The launch carries a link whose scheme is amapuri, which the map app opens.
        assertEquals("amapuri", app.getNextStartedActivity().getData().getScheme());
    }

    /** A chosen map app that is not on the phone (a device finds no screen for its link) is told, not crashed on. */
    @Test
    public void naviChoiceOfAnAppNotInstalledIsToldInAToast() {
        // With activity checking on, starting an intent that no installed app can handle throws,
        // as on a device; the screen is expected to catch it and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        chooseNaviInUserCenter(R.id.tv_amap_navi);
        JourneyRouteDrawActivity screen = openTripToPickUp();
        waitRapidClickGuard();
        screen.findViewById(R.id.bt_start_navi).performClick();
        fix();
        idleUntil(() -> "未安装所选导航应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void builtInNaviChoiceStartsNavigationOnTheTripScreen() {
        chooseNaviInUserCenter(R.id.ll_inner_navi);
        JourneyRouteDrawActivity screen = openTripToPickUp();
        // Built-in navigation starts from a location fix, after which the remaining-distance text
        // and the traffic bar appear on the trip screen itself.
        fix();
        TextView remaining = screen.findViewById(R.id.nav_text_distancetogo_segment);
        idleUntil(() -> remaining.getText().toString().startsWith("剩余"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_juhua_info).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.my_TrafficBar).getVisibility());
    }

    @Test
    public void locationServiceFixReachesTheServerAsOnlinePosition() {
        // Without the fine location permission the home screen would not start the location
        // service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric records started services without creating them, so the service is taken from
        // the record and built by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, started).create();
        // The home screen's 15-second clock wakes the service, which locates once.
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // The alarm is scheduled by code on the main looper, so the loop waits for it before
        // firing.
        idleUntil(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // Alarms do not fire by themselves under Robolectric; the broadcast saved in the alarm's
        // pending intent is sent directly.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent());
        fix();
        idleUntil(() -> server.store().journey.online(driverId) != null);
        // The store is written by the backend thread; reading under its lock avoids seeing a
        // half-written position.
        synchronized (server.store().journey) {
            // 31.23 is the latitude that fix() reports.
            assertEquals(31.23, server.store().journey.online(driverId).get("latitude").getAsDouble(), 1e-9);
        }
    }

    @Test
    public void refusedStatusUpdateOpensTheCarpoolScreenOrTheNotice() {
        // A plain order with no sub-orders, still on its way to the pick-up (drivingStatus 0).
        JourneyState.Order order = server.store().journey.putOrder(trip("T2", 0), new java.util.ArrayList<>());
        // A set mergedInto makes the server refuse the status change and name the carpool order
        // the trip now belongs to.
        order.mergedInto = "C9";
        Intent intent = new Intent().putExtra("orderNo", "T2").putExtra("orderType", 1);
        JourneyRouteDrawActivity screen = Robolectric.buildActivity(JourneyRouteDrawActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_center_title);
        idleUntil(() -> "去接乘客".equals(title.getText().toString()));
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        slide(screen);
        fix();
        idleUntil(() -> app.peekNextStartedActivity() != null);
        Intent carpool = app.getNextStartedActivity();
        assertEquals(JourneyRouteDrawPinCheActivity.class.getName(), carpool.getComponent().getClassName());
        // The carpool screen is opened with the carpool order's number, not the trip's.
        assertEquals("C9", carpool.getStringExtra("orderNo"));

        // 2024: the trip changed on the server (here: cancelled), the driver is told to look again.
        synchronized (server.store().journey) {
            // Written under the store's lock because the backend may be reading the order at the
            // same time.
            order.mergedInto = null;
            order.fields.addProperty("status", 5);
        }
        slide(screen);
        fix();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_know) != null);
        // The refused update leaves the status where it was.
        assertEquals(0, drivingStatus("T2"));
    }

    @Test
    public void mileageDrivenWithThePassengerReachesTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        JsonObject trip = trip("T1", 0);
        // Status 2 means the passenger is on board, so the screen opens with the drop-off title
        // and counts mileage from here.
        trip.addProperty("drivingStatus", 2);
        trip.addProperty("startLat", 31.23);
        trip.addProperty("startLon", 121.47);
        JourneyState.Order order = server.store().journey.putOrder(trip, new java.util.ArrayList<>());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The location service must exist before locateAt(), which fires the alarm that service
        // scheduled.
        Robolectric.buildService(LocationService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        Intent intent = new Intent().putExtra("orderNo", "T1").putExtra("orderType", 1);
        JourneyRouteDrawActivity screen = Robolectric.buildActivity(JourneyRouteDrawActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_center_title);
        idleUntil(() -> "去送乘客".equals(title.getText().toString()));
        // Three fixes of the location service's clock from the pick-up point, 0.01 degrees of latitude (1112 m) apart.
        for (int i = 0; i < 3; i++) {
            // Fixes at 31.23, 31.24 and 31.25 give two gaps of about 1112 m each.
            locateAt(31.23 + i / 100.0);
        }
        // No toast about too few trail points, so the mileage is computed from the fixes.
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("纠偏失败:轨迹点不足"));
        slide(screen);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        fix();
        idleUntil(() -> drivingStatus("T1") == 3);
        synchronized (server.store().journey) {
            // Two gaps of 0.01 degrees make about 2 × 1112 = 2224 m; the tolerance of 2 absorbs
            // rounding of the distance.
            assertEquals(2224, order.fields.get("driveMiles").getAsLong(), 2);
        }
    }

    /** Picks the navigation app in the user centre, as the driver does before a trip. */
    private static void chooseNaviInUserCenter(int option) {
        // Opening the user centre and tapping the default-navigation row shows the choice dialog.
        Robolectric.buildActivity(com.qualerel.cardriver.activities.center.UserCenterActivity.class).setup().get()
                .findViewById(R.id.ll_default_navi).performClick();
        // The dialog is built on the main looper, so the loop is run before looking it up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /** Opens the screen of a trip on its way to the pick-up. */
    private JourneyRouteDrawActivity openTripToPickUp() {
        // Always uses order N1, so each test calls this at most once.
        server.store().journey.putOrder(trip("N1", 0), new java.util.ArrayList<>());
        Intent intent = new Intent().putExtra("orderNo", "N1").putExtra("orderType", 1);
        JourneyRouteDrawActivity screen = Robolectric.buildActivity(JourneyRouteDrawActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tv_center_title);
        idleUntil(() -> "去接乘客".equals(title.getText().toString()));
        return screen;
    }

    /** A trip (or sub-order) on its way to the pick-up, in the fields of the order detail. */
    private JsonObject trip(String orderNo, int seq) {
        // Seq spreads the points: seq 2 gives startLat 31.22 and endLon 121.52, so sub-orders of
        // one parent stay apart.
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("orderType", 1);
        o.addProperty("status", 4);
        o.addProperty("drivingStatus", 0);
        o.addProperty("isRuning", 0);
        o.addProperty("passergerNo", 1);
        o.addProperty("distance", 20.0);
        o.addProperty("drivingTime", 30);
        o.addProperty("payStatus", 0);
        o.addProperty("shouldPayPrice", 40.0);
        o.addProperty("partShouldPayPrice", 0.0);
        o.addProperty("driverId", driverId);
        o.addProperty("startAddress", "上车点" + seq);
        o.addProperty("startLat", 31.2 + seq / 100.0);
        o.addProperty("startLon", 121.4);
        o.addProperty("endAddress", "下车点" + seq);
        o.addProperty("endLat", 31.3);
        o.addProperty("endLon", 121.5 + seq / 100.0);
        // The window runs from now to 1800 s (30 minutes) later, in seconds.
        o.addProperty("useTime", System.currentTimeMillis() / 1000);
        o.addProperty("lastUseTime", System.currentTimeMillis() / 1000 + 1800);
        // A single-digit seq gives an 11-digit number.
        o.addProperty("telephone", "1390000000" + seq);
        o.addProperty("startPassengerNo", seq);
        o.addProperty("endPassengerNo", seq);
        return o;
    }

    /**
     * Reads the pick-up sequence of one sub-order under the store's lock; -1 means no sub-order
     * has that number.
     */
    private int seq(JourneyState.Order order, String subOrderNo) {
        synchronized (server.store().journey) {
            for (JsonObject s : order.subOrders) {
                if (subOrderNo.equals(s.get("orderNo").getAsString())) {
                    return s.get("startPassengerNo").getAsInt();
                }
            }
        }
        return -1;
    }

    /** The location fix the trip screen waits for before planning the route. */
    private static void fix() {
        // Running the main looper first lets pending work register its location listener before
        // the fix is delivered; a listener registered later would miss it.
        shadowOf(Looper.getMainLooper()).idle();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** The device is at this latitude when the location service's clock goes off. */
    private static void locateAt(double latitude) {
        // Always longitude 121.47, so only the latitude changes between calls.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(121.47);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // Fires the service's pending alarm; it assumes one is scheduled, so the service must be
        // created first.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int drivingStatus(String orderNo) {
        // The order is looked up before locking; -9 means the store has no such order.
        JourneyState.Order o = server.store().journey.order(orderNo);
        synchronized (server.store().journey) {
            return o == null ? -9 : o.fields.get("drivingStatus").getAsInt();
        }
    }

    /** Drags the slider's thumb from its left end past the right end. */
    private static void slide(JourneyRouteDrawActivity screen) {
        View slider = screen.findViewById(R.id.slide_to_unlock);
        // All three events share one time, so the gesture has no duration.
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // Starts at x = 1, at the thumb on the slider's left end, halfway down its height.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        // Moving to twice the width ends past the right edge for any slider size, so the slide
        // always counts as complete.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, slider.getWidth() * 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, slider.getWidth() * 2f, y, 0));
    }
}
