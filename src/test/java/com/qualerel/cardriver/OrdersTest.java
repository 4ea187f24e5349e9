/*
 * Drives the order history tabs, the income list and the pick-order list against a local backend
 * seeded with one driver and its orders. Each test checks how many rows a screen shows, and how a
 * grab changes the server's store. setUp writes the login values the app reads from SPUtils, so
 * every screen requests this driver's data. Screens load over the network, so each check waits
 * with idleUntil. The rows helper finds a tab's fragment and strips the header and footer rows its
 * list adds.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.OrderState;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.new_orders.AllOrdersNewActivity;
import com.qualerel.cardriver.activities.orders.TabOrdersActivity;
import com.qualerel.cardriver.activities.orders.fragment.AllOrdersFragment;
import com.qualerel.cardriver.activities.orders.fragment.MonthOrdersFragment;
import com.qualerel.cardriver.activities.orders.fragment.TodayOrdersFragment;
import com.qualerel.cardriver.activities.orders.fragment.YesterdayFragment;
import com.qualerel.cardriver.activities.orders.pick.PickOrderActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29 order history tabs and income list, J30 grabbing orders from the pick list. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private BackendServer server;
    private long driverId;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // The id the store assigns is both saved for the app and used to seed orders, so the app's
        // requests and the seeded data refer to the same driver.
        driverId = server.store().addDriver("13900000002", "张师傅").driverId;
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("driverId", driverId);
        SPUtils.getInstance().put("userName", "13900000002");
        SPUtils.getInstance().put("supplierCd", "S001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTabListsTheServersOrdersOfItsPeriod() {
        LocalDate today = LocalDate.now();
        OrderState orders = server.store().orders;
        // One order at noon on each of today, yesterday and a year ago. Noon in the system zone
        // keeps each order well inside its own day.
        for (LocalDate day : new LocalDate[] {today, today.minusDays(1), today.minusYears(1)}) {
            orders.addDriverOrder(driverId, 6, day.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        }
        Activity screen = Robolectric.buildActivity(TabOrdersActivity.class).setup().get();
        // Expected counts are today 1, yesterday 1 and all 3. The month tab holds today and
        // yesterday, except on the 1st, when yesterday falls in the previous month and only 1 is
        // left.
        idleUntil(() -> rows(screen, TodayOrdersFragment.class) == 1
                && rows(screen, YesterdayFragment.class) == 1
                && rows(screen, MonthOrdersFragment.class) == (today.getDayOfMonth() == 1 ? 1 : 2)
                && rows(screen, AllOrdersFragment.class) == 3);
    }

    @Test
    public void incomeListShowsTodaysOrders() {
        // Epoch seconds, the unit addDriverOrder takes here.
        long now = System.currentTimeMillis() / 1000;
        server.store().orders.addDriverOrder(driverId, 6, now);
        // 400 days back places this order outside the current month, so it adds no rows to the
        // expected count.
        server.store().orders.addDriverOrder(driverId, 6, now - 400L * 24 * 3600);
        Activity screen = Robolectric.buildActivity(AllOrdersNewActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_all_orders_new);
        // One month header and today's one order, between the list's own header and footer rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void grabbedOrderMovesToDriverAndATakenOneIsRefused() {
        PickOrderActivity screen = Robolectric.buildActivity(PickOrderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.order_recycleview);
        // A grab button inside the list means the adapter has bound at least one order row.
        idleUntil(() -> list.findViewById(R.id.btn_grab) != null);
        // The pooled order lays out its two passengers' pick-ups (on a screen tall enough for both orders).
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080 by 4000 pixels gives the list room to
        // bind both order rows, so the pooled row's views can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // The pooled row is reached through its second pick-up field, so both pick-up texts below
        // are read from the same row.
        View pooled = (View) list.findViewById(R.id.tv_start_2).getParent();
        assertEquals("市区人民广场", ((TextView) pooled.findViewById(R.id.tv_start_1)).getText().toString());
        assertEquals("市区静安寺", ((TextView) pooled.findViewById(R.id.tv_start_2)).getText().toString());

        grabFirst(list);
        idleUntil(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pool held two orders: after the grab one is left, the driver owns one, and the
        // channel is 2, where a broadcast grab records 1.
        List<OrderState.Order> pool = server.store().orders.pool();
        assertEquals(1, pool.size());
        assertEquals(1, server.store().orders.ofDriver(driverId).size());
        assertEquals(2, server.store().orders.ofDriver(driverId).get(0).channel);

        // Another driver takes the last order while this screen still shows it.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Waiting for three items (header, the remaining order, footer) ensures the list has
        // refreshed. Then driver 999 takes that order on the server only, so the screen still
        // offers it.
        server.store().orders.grab(pool.get(0).orderNo, 999L, 1);
        grabFirst(list);
        // The server refuses the grab, the app shows its refusal toast, and this driver still owns
        // exactly one order.
        idleUntil(() -> "订单已被抢或已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().orders.ofDriver(driverId).size());
    }

    /**
     * Taps the first grab button the list has laid out, waits for the confirmation dialog to
     * contain its ok view, then confirms.
     */
    private static void grabFirst(RecyclerView list) {
        list.findViewById(R.id.btn_grab).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    /** Order rows the tab's list shows (the list wraps them in a header and a footer row). */
    private static int rows(Activity screen, Class<? extends Fragment> tab) {
        // Returns -1 when the tab's fragment is absent or has no view yet, which matches no
        // expected count, so idleUntil keeps polling.
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rv_all_orders);
                // Subtracting 2 removes the header and footer rows. For example, a tab showing one
                // order has 3 items and returns 1.
                return list.getAdapter().getItemCount() - 2;
            }
        }
        return -1;
    }
}
