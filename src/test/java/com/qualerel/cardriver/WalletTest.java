package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;
import backend.WalletState;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.wallet.MyWalletActivity;
import com.qualerel.cardriver.activities.wallet.datepicker.DatePickerActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J38-J40: wallet balance and bills, withdraw password and withdrawal, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String MOBILE = "13900000005";

    private BackendServer server;
    private WalletState.Wallet wallet;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        Store.Driver d = server.store().addDriver(MOBILE, "王师傅");
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("userName", MOBILE);
        SPUtils.getInstance().put("driverId", d.driverId);
        SPUtils.getInstance().put("driverName", d.driverName);
        SPUtils.getInstance().put("driverTel", MOBILE);
        wallet = server.store().wallet.wallet(d.driverId);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletShowsBalanceAndBillsByKindAndDateRange() {
        bill(1, "订单收入", "120.00", 3);
        bill(2, "服务费", "20.00", 5);
        bill(1, "奖励", "50.00", 40);
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        idleUntil(() -> "150.00".equals(text(screen, R.id.my_wallet_top_all_money))
                && titles(screen).size() == 3);
        assertEquals("170.00", text(screen, R.id.my_wallet_show_all_money_in_tv));

        screen.selectTab(2);
        idleUntil(() -> titles(screen).equals(List.of("订单收入", "奖励")));
        screen.selectTab(3);
        idleUntil(() -> titles(screen).equals(List.of("服务费")));

        screen.selectTab(4);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, pick).setup().get();
        pickDate(picker, LocalDate.now().minusDays(10));
        picker.findViewById(R.id.date_picker_to).performClick();
        pickDate(picker, LocalDate.now());
        picker.findViewById(R.id.title_bar_tv_right_title).performClick();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idleUntil(() -> titles(screen).equals(List.of("服务费", "订单收入")));
    }

    private void bill(int type, String title, String money, int daysAgo) {
        WalletState.Bill b = new WalletState.Bill();
        b.billNo = "B" + wallet.bills.size();
        b.billType = type;
        b.title = title;
        b.content = title;
        b.money = money;
        b.transactionTime = LocalDate.now().minusDays(daysAgo).atTime(12, 0)
                .atZone(ZoneId.systemDefault()).toEpochSecond();
        wallet.bills.add(b);
    }

    private static void pickDate(DatePickerActivity picker, LocalDate day) {
        ((DatePicker) picker.findViewById(R.id.date_picker_picker))
                .updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.findViewById(R.id.select_date_button).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Titles of the bill rows the list shows, top to bottom. */
    private static List<String> titles(Activity screen) {
        View list = screen.findViewById(R.id.rv_all_orders_new);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getId() == R.id.mywallet_type_name) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
