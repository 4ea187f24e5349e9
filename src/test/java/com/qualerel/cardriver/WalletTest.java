/*
 * Exercises the wallet: balance and bill filters, setting and using the withdraw password,
 * withdrawals and their progress list, and adding, using and unbinding bank cards. Each test seeds
 * WalletState through the live wallet object held from the store. It then drives MyWalletActivity
 * and the screens it starts, rebuilding each started screen from its intent. Dialogs are found by
 * waiting until the latest dialog holds a given view. Text checks lay the window out at a fixed
 * size and collect every TextView, so rows below the fold count too. Controller pause and resume
 * are used where the wallet must reload on return.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;
import backend.WalletState;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.wallet.MyWalletActivity;
import com.qualerel.cardriver.activities.wallet.MyWalletProcessActivity;
import com.qualerel.cardriver.activities.wallet.bankcard.BankCardActivity;
import com.qualerel.cardriver.activities.wallet.datepicker.DatePickerActivity;
import com.qualerel.cardriver.widget.XRecyclerVIew;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/** J38-J40: wallet balance and bills, withdraw password and withdrawal (and its progress pages), bank cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String MOBILE = "13900000005";

    private BackendServer server;
    /**
     * The store's own wallet record for this driver. Tests change its bills, cards, password and
     * withdrawals, and read back what the app sent to the server.
     */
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
        // Looked up after addDriver, so it is the wallet of d's driverId.
        wallet = server.store().wallet.wallet(d.driverId);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletShowsBalanceAndBillsByKindAndDateRange() {
        // Three bills: type 1 for 50.00 (40 days ago) and 120.00 (3 days ago), and type 2 for
        // 20.00 (5 days ago).
        bill(1, "奖励", "50.00", 40);
        bill(2, "服务费", "20.00", 5);
        bill(1, "订单收入", "120.00", 3);
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity screen = controller.get();
        // Balance expected: 50 + 120 − 20 = 150.00.
        idleUntil(() -> "150.00".equals(text(screen, R.id.my_wallet_top_all_money)));
        assertNotEquals(Color.WHITE, titleBarColour(screen));
        // Rows run newest first: 3, 5, then 40 days old.
        showsBills(screen, "订单收入", "服务费", "奖励");
        // 170.00 is the type-1 total, 50 + 120.
        assertEquals("170.00", text(screen, R.id.my_wallet_show_all_money_in_tv));

        // Tab 2 must list only type-1 bills and tab 3 only type-2 bills.
        screen.selectTab(2);
        showsBills(screen, "订单收入", "奖励");
        screen.selectTab(3);
        showsBills(screen, "服务费");

        // Tab 4 starts the date picker instead of filtering at once.
        screen.selectTab(4);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class, pick).setup().get();
        assertNotEquals(Color.WHITE, titleBarColour(picker));
        // The range runs from 10 days ago to today, which drops the 40-day-old bill and keeps the
        // 3- and 5-day ones.
        pickDate(picker, LocalDate.now().minusDays(10));
        click(picker, R.id.date_picker_to);
        pickDate(picker, LocalDate.now());
        click(picker, R.id.title_bar_tv_right_title);
        // The screen is paused before the picker's result and resumed after, as on returning from
        // the picker. Then the list is checked.
        controller.pause();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        controller.resume();
        showsBills(screen, "订单收入", "服务费");
    }

    @Test
    public void setPasswordThenWithdrawMovesBalanceIntoCashProgress() {
        bill(1, "订单收入", "100.00", 5);
        wallet.withdrawableWaitingDays = "1";
        bindCard();
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity screen = controller.get();
        // No password yet: the wallet asks for one at once.
        Dialog setPwd = dialogWith(R.id.vc_new_password);
        // The same six digits go into both fields. After the set button, the wallet's secret
        // status becomes "1" and the server holds the password.
        enterCode(setPwd.findViewById(R.id.vc_new_password), "123456");
        enterCode(setPwd.findViewById(R.id.vc_confirm_password), "123456");
        setPwd.findViewById(R.id.dialog_set_password_btn).performClick();
        idleUntil(() -> "1".equals(screen.getSecretStatus()));
        assertEquals("123456", wallet.password);

        click(screen, R.id.my_wallet_take_money);
        withdrawOnTheScreenOpened("123456");
        // The whole 100.00 balance becomes the first withdrawal on the server.
        assertEquals("100.00", wallet.withdrawals.get(0).amount);
        // Pause then resume makes the screen show the amount now being withdrawn.
        controller.pause().resume();
        idleUntil(() -> "100.00".equals(text(screen, R.id.my_wallet_top_money_withdraw_ing)));

        // The progress screen is built from the intent the tap started, and must list the
        // withdrawal.
        click(screen, R.id.my_wallet_top_money_withdraw_ing_process);
        Activity progress = Robolectric.buildActivity(MyWalletProcessActivity.class,
                started(MyWalletProcessActivity.class)).setup().get();
        idleUntil(() -> shows(progress, "100.00"));
    }

    @Test
    public void addCardWithSmsCodeListsItAndUnbindRemovesIt() {
        SPUtils.getInstance().put("driverInfoName", "王师傅");
        MyWalletActivity screen = openWalletWithPasswordAndNoCard();
        Activity list = tapAddOnTheCardList(screen);
        // Before adding a card, a dialog takes the withdraw password set by
        // openWalletWithPasswordAndNoCard.
        Dialog check = dialogWith(R.id.code_view_1);
        enterCode(check.findViewById(R.id.code_view_1), "123456");
        check.findViewById(R.id.btn_common_dialog_confirm).performClick();
        idleUntil(() -> list.findViewById(R.id.bank_card_info_user_card_belong) != null);
        click(list, R.id.bank_card_info_user_card_belong);
        idleUntil(() -> list.findViewById(R.id.rv_list) != null && shows(list, "工商银行"));
        ViewGroup banks = list.findViewById(R.id.rv_list);
        // Picks the first bank row, whose name must then fill bank_card_info_user_card_belong.
        banks.getChildAt(0).performClick();
        idleUntil(() -> list.findViewById(R.id.bank_card_info_user_card_num) != null
                && !text(list, R.id.bank_card_info_user_card_belong).isEmpty());
        ((EditText) list.findViewById(R.id.bank_card_info_user_card_num)).setText("6222020000000000000");
        click(list, R.id.btn_submit);
        idleUntil(() -> list.findViewById(R.id.et_add_tel_num_ipt) != null);
        ((EditText) list.findViewById(R.id.et_add_tel_num_ipt)).setText(MOBILE);
        click(list, R.id.tv_ver_sendverificode);
        idleUntil(() -> server.store().lastCode(MOBILE) != null);
        ((EditText) list.findViewById(R.id.et_add_tel_veri_ipt)).setText("000000");
        click(list, R.id.add_tel_submit_btn);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) list.findViewById(R.id.et_add_tel_veri_ipt)).setText(server.store().lastCode(MOBILE));
        click(list, R.id.add_tel_submit_btn);
        // Success returns to the card list, which shows the new card's number.
        idleUntil(() -> list.findViewById(R.id.ll_bank_card) != null && shows(list, "6222020000000000000"));

        // With the card bound, the same check lets the driver withdraw to it.
        withdrawToCard(screen);
        // With a card bound, the next card screen is opened with navigation withDrawMoney.
        assertEquals("withDrawMoney", started(BankCardActivity.class).getStringExtra("navigation"));

        // Tapping the card shows the unbind button. Unbinding needs the withdraw password, after
        // which the server's card list is empty.
        click(list, R.id.ll_bank_card);
        idleUntil(() -> list.findViewById(R.id.btn_unbingbank_bind) != null);
        click(list, R.id.btn_unbingbank_bind);
        Dialog pwd = dialogWith(R.id.verification_code);
        enterCode(pwd.findViewById(R.id.verification_code), "123456");
        pwd.findViewById(R.id.btn_dialog_confirm).performClick();
        idleUntil(wallet.cards::isEmpty);
    }

    @Test
    public void forgottenPasswordIsResetFromTheCardListWithSmsCode() {
        MyWalletActivity screen = openWalletWithPasswordAndNoCard();
        Activity list = tapAddOnTheCardList(screen);
        // Instead of entering a password, the reset link in the check dialog is tapped.
        dialogWith(R.id.tv_dialog_start_here_reset_pwd).findViewById(R.id.tv_dialog_start_here_reset_pwd).performClick();
        idleUntil(() -> list.findViewById(R.id.et_id_num) != null);
        ((EditText) list.findViewById(R.id.et_phone_num)).setText(MOBILE);
        click(list, R.id.btn_send_code);
        idleUntil(() -> server.store().lastCode(MOBILE) != null);
        ((EditText) list.findViewById(R.id.reset_pwd__phone_verifi_code)).setText(server.store().lastCode(MOBILE));
        ((EditText) list.findViewById(R.id.et_id_num)).setText("110101199001011237");
        ((EditText) list.findViewById(R.id.new_pwd_edit)).setText("654321");
        ((EditText) list.findViewById(R.id.et_confirm_pwd)).setText("654321");
        click(list, R.id.btn_submit);
        // Done once the server's password is no longer the old 123456.
        idleUntil(() -> !"123456".equals(wallet.password));

        // With a card bound, the new password withdraws.
        bindCard();
        withdrawToCard(screen);
        // The reset password, not the old one, must be the one that withdraws.
        withdrawOnTheScreenOpened("654321");
        assertEquals("100.00", wallet.withdrawals.get(0).amount);
    }

    @Test
    public void withdrawalOverTheBalanceIsRefusedByTheServer() {
        bill(1, "订单收入", "40.00", 5);
        wallet.password = "123456";
        bindCard();
        // The screen was opened with a balance the server no longer holds.
        Activity withdraw = Robolectric.buildActivity(BankCardActivity.class, new Intent()
                .putExtra("navigation", "withDrawMoney").putExtra("canUseMoney", "100.00")
                .putExtra("withdrawableWaitingDays", "0")).setup().get();
        // Waits for the bound card to show before withdrawing.
        idleUntil(() -> shows(withdraw, "6222020000000000000"));
        click(withdraw, R.id.btn_bank_withdraw);
        Dialog pwd = dialogWith(R.id.pwd_entry_view);
        enterCode(pwd.findViewById(R.id.pwd_entry_view), "123456");
        pwd.findViewById(R.id.btn_add_pwd).performClick();
        // The server refuses 100.00 against a 40.00 balance: a toast shows, no withdrawal is
        // recorded and the loading dialog is closed.
        idleUntil(() -> "提现金额超出可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, wallet.withdrawals.size());
        assertFalse("loading dialog still up", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cashProgressLoadsTheNextPageAtTheEnd() {
        // Adds 21 withdrawals with amounts 100.00 to 120.00, in that order.
        for (int i = 0; i < 21; i++) {
            WalletState.Withdrawal x = new WalletState.Withdrawal();
            x.withdrawNo = "W" + i;
            x.amount = (100 + i) + ".00";
            x.applyTime = "2026-12-01 12:00:00";
            wallet.withdrawals.add(x);
        }
        Activity progress = Robolectric.buildActivity(MyWalletProcessActivity.class).setup().get();
        // 120.00, the last one added, is on the first page shown.
        idleUntil(() -> shows(progress, "120.00"));
        XRecyclerVIew list = progress.findViewById(R.id.rv_all_orders_new);
        // Scrolling to the last row and laying the window out at 1080x1920 gives the list real
        // positions. Setting the scroll state to idle then lets it load the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View root = progress.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        list.onScrollStateChanged(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE);
        // The oldest withdrawal is on the second page.
        idleUntil(() -> shows(progress, "100.00"));
    }

    /** The latest dialog once it is one holding the view. */
    private static Dialog dialogWith(int id) {
        // The view check skips any other dialog, such as a loading one, that is the latest when
        // polling starts.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The first child of the code view is taken as its EditText. The idle lets its listeners run
     * before the caller goes on.
     */
    private static void enterCode(View codeView, String code) {
        ((EditText) ((ViewGroup) codeView).getChildAt(0)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app starts of that class, once it does. */
    private static Intent started(Class<?> screen) {
        // An array cell keeps the found intent across polls, since the lambda can capture only
        // effectively final locals.
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            // Pops started intents until one is for this class. An empty queue returns false so
            // idleUntil polls again; intents of other classes are used up along the way.
            while (next[0] == null || next[0].getComponent() == null
                    || !screen.getName().equals(next[0].getComponent().getClassName())) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next[0] == null) return false;
            }
            return true;
        });
        return next[0];
    }

    /** The wallet of a driver with income, a withdraw password and no card. */
    private MyWalletActivity openWalletWithPasswordAndNoCard() {
        // The reset test later types this same ID number.
        SPUtils.getInstance().put("driverInfoIdcard", "110101199001011237");
        // One 100.00 type-1 bill gives the driver a balance to withdraw.
        bill(1, "订单收入", "100.00", 5);
        wallet.password = "123456";
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Secret status "1" is the same value the set-password test waits for after setting one.
        idleUntil(() -> "1".equals(screen.getSecretStatus()));
        return screen;
    }

    /** 提现 leads such a driver to the card list, where the add row is tapped. */
    private static Activity tapAddOnTheCardList(MyWalletActivity screen) {
        // With no card bound, choosing the card leads to the card list.
        withdrawToCard(screen);
        Activity list = Robolectric.buildActivity(BankCardActivity.class, started(BankCardActivity.class)).setup().get();
        // The add row turns visible once the empty card list has loaded.
        idleUntil(() -> list.findViewById(R.id.bank_card_ll_add_card).getVisibility() == View.VISIBLE);
        click(list, R.id.bank_card_ll_add_card);
        return list;
    }

    /** On the withdraw screen the app opens, withdraws to the card with this password. */
    private static void withdrawOnTheScreenOpened(String password) {
        Activity withdraw = Robolectric.buildActivity(BankCardActivity.class,
                started(BankCardActivity.class)).setup().get();
        idleUntil(() -> shows(withdraw, "6222020000000000000"));
        click(withdraw, R.id.btn_bank_withdraw);
        Dialog pwd = dialogWith(R.id.pwd_entry_view);
        enterCode(pwd.findViewById(R.id.pwd_entry_view), password);
        pwd.findViewById(R.id.btn_add_pwd).performClick();
        // A finished withdraw screen marks success.
        idleUntil(withdraw::isFinishing);
    }

    /** Taps 提现 and picks the bank card in the sheet it shows. */
    private static void withdrawToCard(MyWalletActivity screen) {
        click(screen, R.id.my_wallet_take_money);
        // The wallet shows its one sheet again (ShadowDialog's latest dialog is the first showing's).
        idleUntil(() -> screen.getBottomDialog() != null && screen.getBottomDialog().isShowing());
        // tv_item_pic1 is the bank-card option in that sheet.
        screen.getBottomDialog().findViewById(R.id.tv_item_pic1).performClick();
    }

    /** Whether some text view of the screen shows the text. */
    private static boolean shows(Activity screen, String text) {
        List<String> out = new ArrayList<>();
        // The decor view is laid out 1080 wide and 4000 tall so tall screens and lists create all
        // their views. collect with id 0 takes every TextView.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        collect(root, 0, out);
        return out.stream().anyMatch(t -> t.contains(text));
    }

    private void bindCard() {
        WalletState.Card card = new WalletState.Card();
        card.cardId = "C1";
        card.name = "工商银行";
        card.cardNo = "6222020000000000000";
        wallet.cards.add(card);
    }

    private void bill(int type, String title, String money, int daysAgo) {
        WalletState.Bill b = new WalletState.Bill();
        // Numbered by list size, so bills get B0, B1 and B2 in the order added.
        b.billNo = "B" + wallet.bills.size();
        b.billType = type;
        b.title = title;
        b.content = title;
        b.money = money;
        // Epoch seconds at local noon, daysAgo days back. Noon keeps each bill well inside its day
        // for the date-range filter.
        b.transactionTime = LocalDate.now().minusDays(daysAgo).atTime(12, 0)
                .atZone(ZoneId.systemDefault()).toEpochSecond();
        wallet.bills.add(b);
    }

    private static void pickDate(DatePickerActivity picker, LocalDate day) {
        ((DatePicker) picker.findViewById(R.id.date_picker_picker))
                .updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // select_date_button confirms the day for the field being edited.
        click(picker, R.id.select_date_button);
    }

    /** Clicks a view; Anko's onClick runs its block on the main looper. */
    private static void click(Activity screen, int id) {
        // The idle lets Anko's queued click block run before the caller goes on.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Colour behind the title bar's white back arrow and title. */
    private static int titleBarColour(Activity screen) {
        // Throws a ClassCastException if the title's parent background is not a ColorDrawable.
        return ((ColorDrawable) ((View) screen.findViewById(R.id.tv_center_title).getParent()).getBackground()).getColor();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void showsBills(Activity screen, String... titles) {
        // Passes only when the titles match exactly, in count and in order.
        idleUntil(() -> titles(screen).equals(List.of(titles)));
    }

    /** Titles of the bill rows the list shows, top to bottom. */
    private static List<String> titles(Activity screen) {
        View list = screen.findViewById(R.id.rv_all_orders_new);
        // Laying the list out at 1080x4000 makes the RecyclerView create and bind rows before they
        // are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        collect(list, R.id.mywallet_type_name, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // id 0 collects every TextView; any other id collects only TextViews with that id. The
        // search goes down through ViewGroups only.
        if (v instanceof TextView && (id == 0 || v.getId() == id)) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
