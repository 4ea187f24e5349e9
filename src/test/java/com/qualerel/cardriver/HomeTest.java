/*
 * Drives the logged-in driver's home screen (MainActivity) under Robolectric against a local
 * BackendServer whose in-memory store each test seeds before the screen opens. setUp writes a
 * signed-in session into SPUtils, grants permissions and gives GPS a fixed last location; tearDown
 * stops the server. Each test opens the screen through openHome and waits for asynchronous server
 * answers with idleUntil. It acts through tap, which lays out the window and sends real touch
 * events, then checks both the views and the store's records. layoutAndFind, find, text and id
 * search view trees; dialogView and nextStarted read the latest dialog and the started intents.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static com.qualerel.cardriver.AppTestSupport.waitRapidClickGuard;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.OrderState;
import backend.Store;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawActivity;
import com.qualerel.cardriver.activities.journey.JourneyRouteDrawPinCheActivity;
import com.qualerel.cardriver.receivers.netchange.NetStateReceiver;
import com.qualerel.cardriver.widget.XRecyclerVIew;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J9-J11, J16, J17: the home screen (MainActivity) of a logged-in driver. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A new server is started for every test in setUp and stopped in tearDown; tests change its
     * store directly before opening the screen and poll it while waiting.
     */
    private BackendServer server;
    /**
     * The store's record of the signed-in driver: tests set fields on it as seed data and poll
     * others, such as loginOutType, to see which requests reached the server.
     */
    private Store.Driver driver;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        driver = server.store().addDriver("13900000003", "李师傅");
        // Session values the app reads as a logged-in driver; they must match the store's driver
        // so the app's requests carry the identifiers the server knows.
        SPUtils sp = SPUtils.getInstance();
        sp.put("isLogined", true);
        sp.put("userName", driver.userName);
        sp.put("driverId", driver.driverId);
        sp.put("supplierCd", driver.supplierCd);
        sp.put("driverName", driver.driverName);
        // "2" starts the driver off duty; the first test shows that this state displays 收车中 and
        // offers 出车.
        sp.put("loginOutType", "2");
        sp.put("isShowPrivatyTips", true);
        sp.put("jump_line", false);
        // Grants location, phone, storage and phone-state permissions in advance, so the screen's
        // permission checks pass without a request dialog getting in the way of the taps.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Enables GPS and gives it a last fix at 31.23, 121.47, so a location read returns a
        // position at once instead of waiting for updates.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goOnDutyWithLineThenOffDutyReachesServer() {
        // With askLine set, going on duty needs a service line, so tapping 出车 brings up the line
        // picker that the next wait looks for.
        server.store().home.askLine = true;
        MainActivity main = openHome();
        // The status panel turns visible once the screen's first load is shown; tapping earlier
        // could hit a hidden button.
        idleUntil(() -> main.findViewById(R.id.rl_drive_status_main).getVisibility() == View.VISIBLE);

        tap(main, main.findViewById(R.id.tv_set_off_car));
        // The && short-circuits, so dialogView is only called once a dialog exists; the count must
        // be exactly one so the click below picks an unambiguous row.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(dialogView(), text("市区-高铁站")).size() == 1);
        find(dialogView(), text("市区-高铁站")).get(0).performClick();
        // Choosing the line sends the go-on-duty request; the server's record turns to "1" once it
        // is handled.
        idleUntil(() -> "1".equals(driver.loginOutType));
        // The 出车 button hides only after the app has applied the answer, which is what makes the
        // stored-line check below safe.
        idleUntil(() -> main.findViewById(R.id.tv_set_off_car).getVisibility() == View.GONE);
        // The answer has come back, so the server has also stored the line (set after loginOutType).
        assertEquals(Long.valueOf(2), server.store().home.serviceLine.get(driver.driverId));
        assertEquals("接单中", ((TextView) main.findViewById(R.id.tv_drive_status)).getText().toString());

        // Waits out the app's guard against rapid repeated clicks, so the next tap is not dropped
        // as a repeat of the one before.
        waitRapidClickGuard();
        tap(main, main.findViewById(R.id.tv_take_back_car));
        // Going off duty first asks for confirmation in an AlertDialog; the positive button is
        // clicked directly on it.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && find(dialogView(), text("收车之后，您将无法接受到新的订单，您是否要收车")).size() == 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server moving back to "2" shows the request arrived; the later checks show the app
        // also stored "2" locally and relabelled the status.
        idleUntil(() -> "2".equals(driver.loginOutType));
        idleUntil(() -> main.findViewById(R.id.tv_set_off_car).getVisibility() == View.VISIBLE);
        assertEquals("2", SPUtils.getInstance().getString("loginOutType"));
        assertEquals("收车中", ((TextView) main.findViewById(R.id.tv_drive_status)).getText().toString());
        // 出车 stands over 收车 again: the same spot now asks for the line to go on duty.
        waitRapidClickGuard();
        tap(main, main.findViewById(R.id.tv_set_off_car));
        // The line picker showing again proves the screen went back to its off-duty controls.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(dialogView(), text("市区-高铁站")).size() == 1);
    }

    @Test
    public void offDutyWithWaitingOrderShowsFeeAndStaysOnDuty() {
        // Starts on duty both on the server and in local storage, so the screen offers 收车.
        driver.loginOutType = "1";
        SPUtils.getInstance().put("loginOutType", "1");
        // The fee the server quotes for going off duty; it appears as 5元 in the dialog text
        // awaited below.
        server.store().home.cutDownFee = "5";
        // A type-4 order starting three hours from now (seconds since the epoch plus 10800) gives
        // the driver a pending order while going off duty.
        server.store().orders.addDriverOrder(driver.driverId, 4, System.currentTimeMillis() / 1000 + 3 * 3600);
        MainActivity main = openHome();
        idleUntil(() -> main.findViewById(R.id.rl_drive_status_main).getVisibility() == View.VISIBLE);
        tap(main, main.findViewById(R.id.tv_take_back_car));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(dialogView(), text("当前收车将产生服务费5元")).size() == 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After one simulated second following the confirmation, the server record must still read
        // "1": confirming the fee notice leaves the driver on duty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", driver.loginOutType);
    }

    @Test
    public void countersShowServerNumbersAndListItsOrdersAndReload() {
        // Order times in the store are in seconds, so milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // Two finished orders (types 6 and 7) are seeded but the complete counter must read "1"
        // and the price "¥88.0", so only the type-6 order with price 88 is counted.
        server.store().orders.addDriverOrder(driver.driverId, 6, now - 60).price = 88;
        server.store().orders.addDriverOrder(driver.driverId, 7, now - 30);
        // Starts in 30 minutes (now + 1800 s), which falls within the hour and so triggers the
        // start-address popup checked below.
        server.store().orders.addDriverOrder(driver.driverId, 4, now + 1800).startAddress = "体育中心";
        server.store().orders.addDriverOrder(driver.driverId, 4, now + 4 * 3600);
        // 90 minutes is 5,400,000 ms, shown as "1.5小时".
        driver.onDutyMillis = 90 * 60_000L;
        MainActivity main = openHome();
        TextView complete = main.findViewById(R.id.tv_complete);
        idleUntil(() -> "1".equals(complete.getText().toString()));
        assertEquals("¥88.0", ((TextView) main.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("1.5小时", ((TextView) main.findViewById(R.id.tv_online_time)).getText().toString());
        // Two visible status views means both upcoming type-4 orders are listed, and neither
        // finished one is.
        idleUntil(() -> layoutAndFind(main, id(R.id.txt_itemorder_status)).size() == 2);
        // The empty-list placeholder is INVISIBLE, not GONE, while orders are shown.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rl_no_orders).getVisibility());
        // The first order starts within the hour: its popup shows.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.dialog_order_start_address) != null
                && "体育中心".equals(((TextView) d.findViewById(R.id.dialog_order_start_address)).getText().toString())));

        // The counters reload every 6 minutes. An answer to a reload sent before the new order can
        // land after the first tick's, so the clock goes on by ticks until the count shows.
        server.store().orders.addDriverOrder(driver.driverId, 6, now - 30);
        // Up to five six-minute ticks (30 simulated minutes); the loop stops as soon as the
        // counter reads "2".
        for (int tick = 0; tick < 5 && !"2".equals(complete.getText().toString()); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
            // After each tick the main looper is drained for up to 4 seconds of real time, because
            // the server's answer arrives on another thread and posts back later.
            long end = System.currentTimeMillis() + 4_000;
            while (!"2".equals(complete.getText().toString()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals("2", complete.getText().toString());
    }

    @Test
    public void orderListLoadsNextPageAtTheEndUntilNoneLeft() {
        long now = System.currentTimeMillis() / 1000;
        // 21 orders a second apart, three hours out: one more than the 20 the first page waits
        // for, so a next page must be requested.
        for (int i = 0; i < 21; i++) {
            server.store().orders.addDriverOrder(driver.driverId, 4, now + 3 * 3600 + i);
        }
        MainActivity main = openHome();
        XRecyclerVIew list = main.findViewById(R.id.recyclerView);
        // Waiting for more than 20 items means the first page is in; its count is kept to see the
        // list grow.
        idleUntil(() -> list.getAdapter().getItemCount() > 20);
        int firstPage = list.getAdapter().getItemCount();
        scrollToEnd(main, list);
        idleUntil(() -> list.getAdapter().getItemCount() > firstPage);
        // A second scroll at the end finds no more orders, which the app reports with the 没有更多订单了
        // toast.
        scrollToEnd(main, list);
        idleUntil(() -> "没有更多订单了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingAnOrderOpensItsTripScreen() {
        OrderState.Order order = server.store().orders.addDriverOrder(driver.driverId, 4,
                System.currentTimeMillis() / 1000 + 3 * 3600);
        MainActivity main = openHome();
        idleUntil(() -> layoutAndFind(main, id(R.id.txt_itemorder_status)).size() == 1);
        // Tapping the status view of the only row should open that order's trip screen.
        tap(main, layoutAndFind(main, id(R.id.txt_itemorder_status)).get(0));
        Intent trip = nextStarted(i -> i.getComponent() != null
                && JourneyRouteDrawActivity.class.getName().equals(i.getComponent().getClassName()));
        // The trip screen is told which order to show through the orderNo extra.
        assertEquals(order.orderNo, trip.getStringExtra("orderNo"));
    }

    @Test
    public void pooledOrderJoinSwitchReachesServerAndItsDetailListsThePassengers() {
        OrderState.Order order = server.store().orders.addDriverOrder(driver.driverId, 4,
                System.currentTimeMillis() / 1000 + 3 * 3600);
        // orderType 3 makes this a pooled order, whose row shows a join switch and an expandable
        // passenger list.
        order.orderType = 3;
        // Each passenger's phone number ends in a distinct four digits, which the expanded detail
        // shows as 尾号1111 and 尾号2222.
        order.addPassenger("人民广场", 31.2304, 121.4737, "13800001111", 1);
        order.addPassenger("静安寺", 31.2235, 121.4453, "13800002222", 1);
        MainActivity main = openHome();
        idleUntil(() -> layoutAndFind(main, id(R.id.sw_item_order_isjoin)).size() == 1);
        // A pooled order's 展开详情 toggles its passengers in place, it doesn't open the trip.
        shadowOf(app).clearNextStartedActivities();
        TextView expand = (TextView) layoutAndFind(main, text("展开详情")).get(0);
        tap(main, expand);
        assertEquals("收起详情", expand.getText().toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(1, layoutAndFind(main, text("尾号1111")).size());
        assertEquals(1, layoutAndFind(main, text("尾号2222")).size());
        // The order opens the carpool trip, which loads those passengers from the server.
        tap(main, layoutAndFind(main, id(R.id.txt_itemorder_status)).get(0));
        Intent trip = nextStarted(i -> i.getComponent() != null
                && JourneyRouteDrawPinCheActivity.class.getName().equals(i.getComponent().getClassName()));
        // Builds the carpool trip screen from the captured intent; its title reads 确认行程 once the
        // passengers have loaded from the server.
        TextView title = Robolectric.buildActivity(JourneyRouteDrawPinCheActivity.class, trip).setup().get()
                .findViewById(R.id.tv_center_title);
        idleUntil(() -> "确认行程".equals(title.getText().toString()));
        // Joining comes last: its answer reloads the list, which folds the passengers again.
        Switch join = (Switch) layoutAndFind(main, id(R.id.sw_item_order_isjoin)).get(0);
        // The switch starts off because the store's order was created without canInsert set;
        // turning it on must set canInsert to 1 on the server.
        assertFalse(join.isChecked());
        join.setChecked(true);
        idleUntil(() -> order.canInsert == 1);
    }

    @Test
    public void newerReleaseOffersUpgradeAndDownloadsIt() {
        // A version code far above the app's own, so the check reports a newer release and offers
        // the upgrade dialog.
        server.store().home.latestVersionCode = 9999;
        server.store().home.latestVersionNum = "9.9.9";
        // The download points at the local server; the app appends ?v= with the version number, as
        // the URI check below shows.
        server.store().home.downloadUrl = server.baseUrl() + "files/app.apk";
        server.store().home.upgradeTips = "修复若干问题";
        MainActivity main = openHome();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && find(dialogView(), text("发现新版本 9.9.9\n修复若干问题")).size() == 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming queues exactly one DownloadManager request and stores the offered version
        // under last_version.
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(server.baseUrl() + "files/app.apk?v=9.9.9",
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
        assertEquals("9.9.9", SPUtils.getInstance().getString("last_version"));

        // Downloaded, without the right to install (Android 8+): the app asks for it, a refusal opens the setting.
        shadowOf(shadowOf(dm).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {Manifest.permission.REQUEST_INSTALL_PACKAGES},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Sends a denial back through the activity's permission callback; the app then opens the
        // unknown-sources setting screen.
        main.onRequestPermissionsResult(1112, new String[] {Manifest.permission.REQUEST_INSTALL_PACKAGES},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, nextStarted(a -> a.getAction() != null).getAction());
    }

    @Test
    public void networkChangeIsTrackedByTheReceiver() {
        openHome();
        // With Robolectric's default active network the receiver records a connection; after the
        // active network is set to null, the next broadcast records none.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NetStateReceiver.isConnected());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetStateReceiver.isConnected());
    }

    /**
     * Runs the activity through setup() (create, start, resume, visible); each call builds a new
     * instance.
     */
    private MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A finger down and up on the middle of the view, dispatched from the window as the touch screen does. */
    private static void tap(MainActivity main, View target) {
        // A predicate that never matches is used only to force measure and layout, so the target
        // has a position and size to aim at.
        layoutAndFind(main, v -> false);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Aims at the centre: a view at (100, 200) that is 300 by 80 is touched at (250, 240).
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = main.getWindow().getDecorView();
        // Down and up 50 ms apart at the same point, sent through the decor view so parent views
        // see the touch as they would on a device.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles the main looper so click handlers posted by the touch run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the started intents in order, dropping non-matching ones, and fails the test if none
     * matches.
     */
    private Intent nextStarted(Predicate<Intent> match) {
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (match.test(i)) {
                return i;
            }
        }
        throw new AssertionError("no such activity started");
    }

    private static void scrollToEnd(MainActivity main, XRecyclerVIew list) {
        // Scrolls to the last item, lays out so the scroll takes effect, then reports the scroll
        // as settled, which is when the list checks whether to load more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layoutAndFind(main, v -> false);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private static View dialogView() {
        // Callers wait for a non-null dialog first; with no dialog shown this line would throw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    private static List<View> layoutAndFind(MainActivity main, Predicate<View> match) {
        View root = main.getWindow().getDecorView();
        // The window has no real size under Robolectric, so it is measured and laid out at 1080 by
        // 4000 pixels, tall enough for list rows to be laid out and found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return find(root, match);
    }

    private static Predicate<View> text(String text) {
        // Matches the whole text exactly; a label that only contains the string does not match.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    private static Predicate<View> id(int id) {
        // Only VISIBLE views match, so INVISIBLE or GONE views with the same id, such as the
        // empty-list placeholder, are skipped.
        return v -> v.getId() == id && v.getVisibility() == View.VISIBLE;
    }

    private static List<View> find(View root, Predicate<View> match) {
        // Depth-first, parents before children, and the root itself can match, so results come in
        // layout tree order.
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }
}
