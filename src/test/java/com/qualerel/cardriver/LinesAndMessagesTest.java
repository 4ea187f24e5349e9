/*
 * Drives the line settings, place search and message screens in Robolectric against an in-process
 * backend. Each test seeds server state or the local notification database, opens a screen and
 * waits with idleUntil until a text appears in its view tree. find() walks a view tree for an
 * exact text and click() taps the nearest clickable ancestor, which is how rows in lists and
 * dialogs are used. A shadow geocoder serves places from one static list, so every Geocoder the
 * app creates returns the same answers.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.LineState;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.line.LineActivity;
import com.qualerel.cardriver.activities.line.SearchPOIActivity;
import com.qualerel.cardriver.activities.msg_new.NewMsgActivity;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.XGNotification;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** J35-J37: service lines and departure place, POI search with history, messages and notices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LinesAndMessagesTest.PlacesGeocoder.class)
public class LinesAndMessagesTest {

    /**
     * The logged-in account; messages stored under other accounts should not be listed.
     */
    private static final String MOBILE = "13900000003";

    private BackendServer server;
    private long driverId;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // The key set below is what the screens read to find the driver and account.
        driverId = server.store().addDriver(MOBILE, "李师傅").driverId;
        // What LoginPresenter.saveUserInfo and LoginActivity2 keep for a logged-in driver.
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("userName", MOBILE);
        SPUtils.getInstance().put("nowAccount", MOBILE);
        SPUtils.getInstance().put("driverId", driverId);
        SPUtils.getInstance().put("supplierCd", "S001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedLinesAndDeparturePlaceComeBackOnNextVisit() {
        // The settings object is changed in place; the server serves this same object, so the
        // screen sees the values below.
        LineState.Settings saved = server.store().line.settings(driverId);
        saved.lineIds = new LinkedHashSet<>(List.of(2L));
        saved.provinceId = 310000L;
        saved.cityId = 3L;
        saved.address = "人民广场";
        LineActivity screen = Robolectric.buildActivity(LineActivity.class).setup().get();
        // The saved line is listed once the line list has loaded.
        idleUntil(() -> find(screen.findViewById(R.id.rv_all_line), "上海市-苏州市") != null);
        // Before the picker is used, the departure place shows the saved province and city.
        assertEquals("上海市上海市", text(screen, R.id.tv_set_off_place));

        // The picker offers only the selected line's cities: 江苏省 > 苏州市 > 吴中区 > 第二街道.
        screen.findViewById(R.id.tv_set_off_place).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"江苏省", "苏州市", "吴中区", "第二街道"}) {
            // Each level loads after the tap on the level above, so every name is waited for
            // before it is clicked.
            idleUntil(() -> find(picker.findViewById(R.id.recycler_view), name) != null);
            click(find(picker.findViewById(R.id.recycler_view), name));
        }
        // No Nanjing entry, since only the selected line's cities are offered.
        assertNull(find(picker.findViewById(R.id.recycler_view), "南京市"));
        screen.findViewById(R.id.btn_save).performClick();
        // Saving closes the screen after the server answers, so the stored street id is read only
        // then.
        idleUntil(() -> screen.isFinishing());
        assertEquals(Long.valueOf(40202), saved.streetId);

        // A second visit must load the saved street, address and single line back from the server.
        LineActivity again = Robolectric.buildActivity(LineActivity.class).setup().get();
        idleUntil(() -> "江苏省苏州市吴中区第二街道".equals(text(again, R.id.tv_set_off_place)));
        assertEquals("人民广场", text(again, R.id.tv_set_off_tiny_place));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.rv_all_line))
                .getAdapter().getItemCount());
    }

    @Test
    public void searchListsGeocoderPlacesAndPickReturnsToLineScreenAndHistory() {
        LineActivity line = Robolectric.buildActivity(LineActivity.class).setup().get();
        idleUntil(() -> find(line.findViewById(R.id.rv_all_line), "北京市-天津市") != null);
        // Set after the line screen loads and before the search opens; the first entry doubles as
        // the current place.
        PlacesGeocoder.places = List.of(place("人民广场"), place("虹桥火车站"), place("上海火车站"));
        SearchPOIActivity search = openSearch(line);
        View list = search.findViewById(R.id.rv_poi);
        ((EditText) search.findViewById(R.id.et_poi)).setText("火车站");
        // The name search keeps the places whose name contains the text: two of the three.
        idleUntil(() -> find(list, "上海火车站") != null && find(list, "虹桥火车站") != null);
        assertNull(find(list, "人民广场"));

        click(find(list, "虹桥火车站"));
        idleUntil(() -> "虹桥火车站".equals(text(line, R.id.tv_set_off_tiny_place)));
        // Picking a place closes the search and puts the name on the line screen.
        assertTrue(search.isFinishing());
        // The next search lists the current place (the geocoder's first) and then the history.
        View again = openSearch(line).findViewById(R.id.rv_poi);
        idleUntil(() -> find(again, "人民广场") != null && find(again, "虹桥火车站") != null);
        // The train station not picked is absent: the list holds the first geocoder place plus
        // history only.
        assertNull(find(again, "上海火车站"));
    }

    /** Opens the search from the line screen, the device having a location fix. */
    private static SearchPOIActivity openSearch(LineActivity line) {
        line.findViewById(R.id.tv_set_off_tiny_place).performClick();
        // Taking the started intent passes the line screen's extras on to the search screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchPOIActivity.class.getName(), intent.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // A last known location lets the search screen place the device without waiting for a fix.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return Robolectric.buildActivity(SearchPOIActivity.class, intent).setup().get();
    }

    /**
     * Only the feature name is matched by the name search; the address line and sub-locality fill
     * the rows.
     */
    private static Address place(String name) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, "上海市" + name);
        a.setSubLocality("黄浦区");
        return a;
    }

    /**
     * The device's geocoder: Robolectric's ShadowGeocoder keeps its answers per instance and the
     * app makes a new Geocoder for each look-up, so the test's places are kept here for all.
     */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * Static so every Geocoder instance sees it; a test sets it before the look-ups.
         */
        static List<Address> places = List.of();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Reverse look-up always answers with at most the first place: an empty list gives an
            // empty answer.
            return places.subList(0, Math.min(1, places.size()));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Matches by substring of the feature name, keeping list order, at most maxResults
            // entries.
            return places.stream().filter(a -> a.getFeatureName().contains(name)).limit(maxResults)
                    .collect(java.util.stream.Collectors.toList());
        }
    }

    @Test
    public void bothTabsListStoredAndServerMessagesAndDeletedNoticeLeavesServer() {
        // One message for this account and one for another, to show that only the driver's own are
        // listed.
        insertPush(MOBILE, "您有新的订单");
        insertPush("13900000099", "别人的订单");
        // Two notices on the server for the notice tab.
        server.store().line.addNotice("放假通知", "<p>国庆放假</p>");
        server.store().line.addNotice("安全通知", "<p>注意安全</p>");
        NewMsgActivity screen = Robolectric.buildActivity(NewMsgActivity.class).setup().get();
        View list = screen.findViewById(R.id.rv_all_orders);
        idleUntil(() -> find(list, "您有新的订单") != null);
        assertNull(find(list, "别人的订单"));

        // Switches to the notice tab, which loads from the server.
        screen.findViewById(R.id.notice_msg_title).performClick();
        idleUntil(() -> find(list, "放假通知") != null);
        // The right title button enters edit mode, where a tap ticks a row.
        screen.findViewById(R.id.title_bar_tv_right_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One row ticked: only that notice is deleted.
        click(find(list, "放假通知"));
        screen.findViewById(R.id.delete_all).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The server's notice list for this driver drops to one once the delete reaches it.
        idleUntil(() -> server.store().line.notices(driverId, Set.of(1, 2)).size() == 1);
        // The deleted notice leaves the list too, while the other stays.
        idleUntil(() -> find(list, "放假通知") == null);
        assertNotNull(find(list, "安全通知"));
    }

    @Test
    public void editModeDeletesStoredOrderMessages() {
        insertPush(MOBILE, "您有新的订单");
        NewMsgActivity screen = Robolectric.buildActivity(NewMsgActivity.class).setup().get();
        idleUntil(() -> find(screen.findViewById(R.id.rv_all_orders), "您有新的订单") != null);
        screen.findViewById(R.id.title_bar_tv_right_title).performClick();
        // Select-all ticks every stored message before the delete.
        screen.findViewById(R.id.select_all).performClick();
        screen.findViewById(R.id.delete_all).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // An empty list shows the empty tips; the database then holds no notifications.
        idleUntil(() -> screen.findViewById(R.id.empty_tips).getVisibility() == View.VISIBLE);
        assertEquals(0, DbSessionManager.getSession().getXGNotificationDao().count());
    }

    private static void insertPush(String account, String content) {
        XGNotification n = new XGNotification();
        n.setUserAccount(account);
        n.setContent(content);
        // The custom content gives the message a type, which the order tab reads.
        n.setCustom_content("{\"msgtype\":\"2\"}");
        n.setUpdate_time(System.currentTimeMillis());
        DbSessionManager.getSession().insert(n);
    }

    /**
     * Assumes the id names a TextView on the screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first text view under root showing exactly this text. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the row holding the view, as a finger on it would. */
    private static void click(View view) {
        // Rows handle the tap on a container, not on the text view, so the walk goes up to the
        // first view with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
