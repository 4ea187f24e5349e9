package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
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
import org.robolectric.shadows.ShadowDialog;

/** J35-J37: service lines and departure place, POI search with history, messages and notices. */
@RunWith(RobolectricTestRunner.class)
public class LinesAndMessagesTest {

    private static final String MOBILE = "13900000003";

    private BackendServer server;
    private long driverId;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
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
        LineState.Settings saved = server.store().line.settings(driverId);
        saved.lineIds = new LinkedHashSet<>(List.of(2L));
        saved.provinceId = 310000L;
        saved.cityId = 3L;
        saved.address = "人民广场";
        LineActivity screen = Robolectric.buildActivity(LineActivity.class).setup().get();
        idleUntil(() -> find(screen.findViewById(R.id.rv_all_line), "上海市-苏州市") != null);
        assertEquals("上海市上海市", text(screen, R.id.tv_set_off_place));

        // The picker offers only the selected line's cities: 江苏省 > 苏州市 > 吴中区 > 第二街道.
        screen.findViewById(R.id.tv_set_off_place).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String name : new String[]{"江苏省", "苏州市", "吴中区", "第二街道"}) {
            idleUntil(() -> find(picker.findViewById(R.id.recycler_view), name) != null);
            click(find(picker.findViewById(R.id.recycler_view), name));
        }
        assertNull(find(picker.findViewById(R.id.recycler_view), "南京市"));
        screen.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> screen.isFinishing());
        assertEquals(Long.valueOf(40202), saved.streetId);

        LineActivity again = Robolectric.buildActivity(LineActivity.class).setup().get();
        idleUntil(() -> "江苏省苏州市吴中区第二街道".equals(text(again, R.id.tv_set_off_place)));
        assertEquals("人民广场", text(again, R.id.tv_set_off_tiny_place));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.rv_all_line))
                .getAdapter().getItemCount());
    }

    @Test
    public void searchListsGeocoderPlacesAndPickReturnsToLineScreen() {
        LineActivity line = Robolectric.buildActivity(LineActivity.class).setup().get();
        idleUntil(() -> find(line.findViewById(R.id.rv_all_line), "北京市-天津市") != null);
        line.findViewById(R.id.tv_set_off_tiny_place).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchPOIActivity.class.getName(), intent.getComponent().getClassName());

        Address place = new Address(Locale.CHINA);
        place.setFeatureName("虹桥火车站");
        place.setSubLocality("闵行区");
        place.setLatitude(31.19);
        place.setLongitude(121.32);
        shadowOf(new Geocoder(RuntimeEnvironment.getApplication())).setFromLocation(List.of(place));
        SearchPOIActivity search = Robolectric.buildActivity(SearchPOIActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_poi)).setText("火车站");
        View list = search.findViewById(R.id.rv_poi);
        idleUntil(() -> find(list, "闵行区") != null);

        click(find(list, "虹桥火车站"));
        idleUntil(() -> "虹桥火车站".equals(text(line, R.id.tv_set_off_tiny_place)));
        assertTrue(search.isFinishing());
        assertTrue(SPUtils.getInstance().getString("poi_history").contains("虹桥火车站"));
    }

    @Test
    public void bothTabsListStoredAndServerMessagesAndDeletedNoticeLeavesServer() {
        insertPush(MOBILE, "您有新的订单");
        insertPush("13900000099", "别人的订单");
        server.store().line.addNotice("放假通知", "<p>国庆放假</p>");
        NewMsgActivity screen = Robolectric.buildActivity(NewMsgActivity.class).setup().get();
        View list = screen.findViewById(R.id.rv_all_orders);
        idleUntil(() -> find(list, "您有新的订单") != null);
        assertNull(find(list, "别人的订单"));

        screen.findViewById(R.id.notice_msg_title).performClick();
        idleUntil(() -> find(list, "放假通知") != null);
        screen.findViewById(R.id.title_bar_tv_right_title).performClick();
        screen.findViewById(R.id.select_all).performClick();
        screen.findViewById(R.id.delete_all).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> server.store().line.notices(driverId, Set.of(1, 2)).isEmpty());
        idleUntil(() -> find(list, "放假通知") == null);
    }

    private static void insertPush(String account, String content) {
        XGNotification n = new XGNotification();
        n.setUserAccount(account);
        n.setContent(content);
        n.setCustom_content("{\"msgtype\":\"2\"}");
        n.setUpdate_time(System.currentTimeMillis());
        DbSessionManager.getSession().insert(n);
    }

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
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
