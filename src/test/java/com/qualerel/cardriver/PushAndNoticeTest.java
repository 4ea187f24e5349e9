/*
 * Sends push broadcasts the way the app's push receiver gets them, then follows each one to the
 * screen, speech, database row or server change it should cause. setUp seeds a driver on a local
 * backend and stores the login and privacy-agreed values, so the home screen opens without its
 * privacy dialog. Most tests build MainActivity first, because its setup loads the config and
 * starts the handlers. Then push sends and idles, awaitStarted drains queued activity starts until
 * the wanted screen appears, and the test builds that screen from the captured intent. Speech is
 * read from the app's shared TextToSpeech through reflection.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;
import backend.OrderState;
import backend.Store;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.activities.notice.NoticeActivity;
import com.qualerel.cardriver.activities.orders.ReceivedOrderActivity;
import com.qualerel.cardriver.activities.orders.broadcast.OrderBroadcastActivity;
import com.qualerel.cardriver.activities.privacy.PrivacyPolicyActivity;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.XGNotification;
import com.qualerel.cardriver.tools.utils.AppInitUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J12-J15, J18, J19: pushes by msgtype, broadcast grab, notices, order popups, speech, privacy. */
@RunWith(RobolectricTestRunner.class)
public class PushAndNoticeTest {

    private static final String MOBILE = "13900000012";

    private BackendServer server;
    private Store.Driver driver;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        driver = server.store().addDriver(MOBILE, "王师傅");
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("userName", MOBILE);
        SPUtils.getInstance().put("driverId", driver.driverId);
        SPUtils.getInstance().put("supplierCd", driver.supplierCd);
        SPUtils.getInstance().put("driverName", "王师傅");
        // Marks the privacy policy as agreed so the home screen's privacy dialog does not sit over
        // the flows under test. The privacy test removes it.
        SPUtils.getInstance().put("isShowPrivatyTips", true);
        SPUtils.getInstance().put("jump_line", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void broadcastPushOpensBroadcastScreenAndSlideGrabsOrder() throws Exception {
        // Changed before the home screen fetches its config, so reading 2 from SPUtils later shows
        // that the fetched value reached the app.
        server.store().orders.totalRepeatBroadcastTimes = 2;
        // The order number comes from the server's pool, so the slide grab at the end names an
        // order the server knows.
        OrderState.Order order = server.store().orders.pool().get(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        // getbroadcastconfig is loaded half a second after the home screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> SPUtils.getInstance().getInt("totalRepeatBroadcastTimes") == 2);

        // msgtype 90 selects the broadcast screen, and ordertype 3 is shown as a pooled order. The
        // remaining fields feed the labels and the spoken sentence.
        push("播单", "新订单", "{\"msgtype\":\"90\",\"orderno\":\"" + order.orderNo + "\",\"ordertype\":\"3\","
                + "\"startcity\":\"市区\",\"startDistrict\":\"黄浦\",\"startaddress\":\"人民广场\",\"endcity\":\"机场\","
                + "\"endDistrict\":\"浦东\",\"endaddress\":\"T2航站楼\",\"countInfo\":\"2人\",\"departureDateTime\":\"10:30\","
                + "\"driverSettlementPrice\":50,\"orderDistance\":20,\"driverToOrderDistance\":3.2}");
        Intent intent = awaitStarted(OrderBroadcastActivity.class);
        Activity screen = Robolectric.buildActivity(OrderBroadcastActivity.class, intent).setup().visible().get();
        assertEquals("拼车单", text(screen, R.id.CBObroadactivityTVordertype));
        assertEquals("市区·黄浦", text(screen, R.id.CBObroadactivityTVCity));
        assertEquals("50.0元", text(screen, R.id.OrderbroadcastLL_bottomMoneyTV));
        // The sentence joins type, passenger count, price with one decimal (50 becomes 50.0),
        // departure time, distance to the driver, and start and end city with district. spoken()
        // joins every utterance with "|", so contains finds this one among the others.
        assertTrue(spoken().contains("拼车单,含2人,收入50.0元,10:30用车,距离您3.2公里,从市区黄浦到机场浦东"));

        // Sliding the thumb across finishes the screen at once, but the grab request completes
        // later, so the order's driverId is polled.
        slide(screen.findViewById(R.id.CBObroadactivityViewforVIE));
        assertTrue(screen.isFinishing());
        idleUntil(() -> order.driverId != null);
        assertEquals(driver.driverId, (long) order.driverId);
        // Channel 1 marks a grab from the broadcast screen, where the pick list records 2.
        assertEquals(1, order.channel);
    }

    @Test
    public void unansweredBroadcastIsShownAgainAfterTheIntervalAsOftenAsConfigured() throws Exception {
        OrderState config = server.store().orders;
        // One second shown, one second apart and one repeat: the broadcast should appear twice,
        // the original and one repeat, and never again.
        config.broadcastDisplaySecondsOnApp = 1;
        config.broadcastIntervalSeconds = 1;
        config.totalRepeatBroadcastTimes = 1;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> SPUtils.getInstance().getInt("broadcastDisplaySecondsOnApp") == 1);

        push("播单", "新订单", "{\"msgtype\":\"90\",\"orderno\":\"P1\",\"ordertype\":\"2\",\"startaddress\":\"人民广场\","
                + "\"endaddress\":\"西广场\",\"departureDateTime\":\"10:30\"}");
        // Each round takes the next broadcast start, lets the screen time out and finish by
        // itself, then destroys it so it does not linger into the next round.
        for (int round = 0; round < 2; round++) {
            ActivityController<OrderBroadcastActivity> controller =
                    Robolectric.buildActivity(OrderBroadcastActivity.class, awaitStarted(OrderBroadcastActivity.class)).setup();
            idleUntil(controller.get()::isFinishing);
            controller.pause().stop().destroy();
        }
        // Waits past more intervals in real time, then runs whatever has become due on the main
        // looper. Any further broadcast start would then be in the queue checked below.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && OrderBroadcastActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void serverNoticeIsShownSpokenAndMarkedRead() throws Exception {
        // Added before the home screen starts, so the notice fetch the home screen makes finds it
        // and opens NoticeActivity.
        long id = server.store().line.addNotice("春节安排", "<p>除夕停运</p>").id;
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = awaitStarted(NoticeActivity.class);
        ActivityController<NoticeActivity> controller = Robolectric.buildActivity(NoticeActivity.class, intent).setup();
        Activity notice = controller.get();
        assertEquals("春节安排", text(notice, R.id.notice_dialog_title));
        // The shadow of the app-wide engine records the last text spoken, which here is the notice
        // title.
        assertEquals("春节安排", shadowOf(tts()).getLastSpokenText());
        WebView web = notice.findViewById(R.id.notice_dialog_text);
        // The HTML body reaches the WebView through loadDataWithBaseURL, so it is read from the
        // shadow's record of that call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("除夕停运"));

        View button = notice.findViewById(R.id.button);
        // The button starts disabled, and idling the looper six seconds ahead lets the delayed
        // enable run.
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        idleUntil(button::isEnabled);
        button.performClick();
        assertTrue(notice.isFinishing());
        // Once the screen is finished and destroyed, the server's status for this driver and
        // notice reaches 2 asynchronously, so it is polled.
        controller.pause().stop().destroy();
        idleUntil(() -> server.store().line.status(driver.driverId, id) == 2);
    }

    @Test
    public void newOrderPushPopsUpAndSpeaksTheOrder() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // msgtype 2 is a new order; the start and end address and starting time make up both the
        // popup and the spoken sentence.
        push("新订单", "您有新订单", "{\"msgtype\":\"2\",\"orderno\":\"A1\",\"ordertype\":\"2\",\"startingtime\":\"10:30\","
                + "\"startaddress\":\"人民广场\",\"endaddress\":\"T2航站楼\",\"carModelId\":5}");
        Intent intent = awaitStarted(ReceivedOrderActivity.class);
        Activity popup = Robolectric.buildActivity(ReceivedOrderActivity.class, intent).setup().get();
        assertEquals("10:30用车", text(popup, R.id.dates));
        assertEquals("人民广场", text(popup, R.id.source_address));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.ll_layout).getVisibility());
        assertEquals("您收到一笔从人民广场至T2航站楼的订单，请于10:30之前到达乘客地址", shadowOf(tts()).getLastSpokenText());
        popup.findViewById(R.id.confirm_btn).performClick();
        assertTrue(popup.isFinishing());

        // msgtype 4 opens the same popup with a pooled-trip title, and its speech begins with the
        // same route sentence built from the new addresses.
        push("拼车", "新的拼车行程", "{\"msgtype\":\"4\",\"orderno\":\"A2\",\"startaddress\":\"体育中心\",\"endaddress\":\"西广场\"}");
        popup = Robolectric.buildActivity(ReceivedOrderActivity.class, awaitStarted(ReceivedOrderActivity.class)).setup().get();
        assertEquals("您有新的拼车行程", text(popup, R.id.title_of_order_type));
        assertTrue(shadowOf(tts()).getLastSpokenText().startsWith("您收到一笔从体育中心至西广场的订单"));
    }

    @Test
    public void eachMsgtypeReachesItsHandlerAndRowsAreStored() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Five pushes of msgtypes 2 to 6, each with order number "B" plus its type, so rows and
        // intents can be matched to their type.
        for (String type : new String[] {"2", "3", "4", "5", "6"}) {
            push("标题" + type, "内容" + type, "{\"msgtype\":\"" + type + "\",\"orderno\":\"B" + type + "\"}");
        }
        List<XGNotification> rows = DbSessionManager.getSession().getXGNotificationDao().loadAll();
        // One XGNotification row per push, loaded in arrival order: the first has type 2's title
        // and the last carries B6 in its custom JSON.
        assertEquals(5, rows.size());
        assertEquals("标题2", rows.get(0).getTitle());
        assertTrue(rows.get(4).getCustom_content().contains("\"B6\""));
        // Type 3's payload is kept under this SPUtils key.
        assertTrue(SPUtils.getInstance().getString("notifacion_clicked").contains("\"B3\""));
        // msgtype 6 (logged in elsewhere) ends in the home screen's conflict dialog.
        idleUntil(() -> !SPUtils.getInstance().contains("HAS_LOGEDIN") && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前账号在另一台设备上登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // New order (2), new pooled trip (4) and finished pooled trip (5) open the order popup.
        Set<String> popups = new HashSet<>();
        // Drains every queued start and collects the order numbers of popup intents; types 3 and 6
        // must not appear among them.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && ReceivedOrderActivity.class.getName().equals(i.getComponent().getClassName())) {
                popups.add(((XgCustomContentBean) i.getSerializableExtra("xgCustomContent")).getOrderno());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("B2", "B4", "B5")), popups);

        // msgtype 7 carries a notice id and HTML body, and NoticeActivity shows the push title as
        // its heading.
        push("公告", "", "{\"msgtype\":\"7\",\"rideNoticeReadId\":\"42\",\"rideNoticeContent\":\"<p>新规</p>\"}");
        Intent notice = awaitStarted(NoticeActivity.class);
        Activity screen = Robolectric.buildActivity(NoticeActivity.class, notice).setup().get();
        assertEquals("公告", text(screen, R.id.notice_dialog_title));
        // A notice is not a notification row.
        assertEquals(5, DbSessionManager.getSession().getXGNotificationDao().loadAll().size());
    }

    @Test
    public void privacyDialogShowsUntilAgreedAndOpensPolicyPage() {
        // Without the agreed flag the home screen shows its privacy dialog during setup.
        SPUtils.getInstance().remove("isShowPrivatyTips");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the policy page leaves the same dialog object in use for the agree step below.
        dialog.findViewById(R.id.tv_continue).performClick();
        Intent intent = awaitStarted(PrivacyPolicyActivity.class);
        Activity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview_privacy);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());

        // Agreeing dismisses the dialog and sets the flag, so the next home screen skips the
        // privacy dialog.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("isShowPrivatyTips"));
        // Once agreed, the next home screen only prompts for what is missing (location, notifications...).
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The new prompt must be a different dialog from the privacy one still referenced here,
        // and its message starts with the missing-permission text.
        assertTrue(prompt != dialog && prompt.isShowing());
        assertTrue(shadowOf(prompt).getMessage().toString().startsWith("检测到您没有"));
    }

    /** A push as the XG stand-in delivers it: a shown notification carrying the JSON payload. */
    private void push(String title, String content, String custom) {
        // Addressed to the app's own package, typed as a notification, with title, content and the
        // JSON payload as custom content.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_NOTIFICATION)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom));
        // Idling right after sending lets the receiver and the work it posts run before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent awaitStarted(Class<?> screen) {
        // A one-element array lets the lambda record the intent it finds, since a captured local
        // must be effectively final.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Starts that are not the wanted screen are consumed and lost, so a caller must await
            // screens in the order the app starts them.
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The app's one speech engine (created with the application, kept across tests). */
    private TextToSpeech tts() throws Exception {
        // Reads the private "tts" field of the AppInitUtils instance, so checks use the same
        // engine object the app speaks through.
        Field field = AppInitUtils.class.getDeclaredField("tts");
        field.setAccessible(true);
        return (TextToSpeech) field.get(AppInitUtils.getInstance(app));
    }

    private String spoken() throws Exception {
        return String.join("|", shadowOf(tts()).getSpokenTextList());
    }

    /** Drags the thumb from the left end to the right end. */
    private static void slide(View view) {
        // All three events share one down time. The drag starts one pixel from the left at
        // mid-height, then moves and lifts at the view's full width, 50 and 100 ms later.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }
}
