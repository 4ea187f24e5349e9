package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.center.UserCenterActivity;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.activities.modify.ModifyPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J20, J24, J25: profile and broadcast switch, logout, password change. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    private static final String MOBILE = "13900000003";

    private BackendServer server;
    private Store.Driver driver;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        driver = server.store().addDriver(MOBILE, "李师傅");
        // The values LoginPresenter.saveUserInfo keeps after a login.
        SPUtils.getInstance().put("isLogined", true);
        SPUtils.getInstance().put("userName", MOBILE);
        SPUtils.getInstance().put("driverId", driver.driverId);
        SPUtils.getInstance().put("supplierCd", driver.supplierCd);
        SPUtils.getInstance().put("driverName", "旧名字");
        SPUtils.getInstance().put("driverTel", MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileShowsServerDriverAndSwitchReachesServer() {
        driver.vehicleNo = "沪A12345";
        Activity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        idleUntil(() -> "李师傅".equals(name.getText().toString()));
        assertEquals("沪A12345", ((TextView) screen.findViewById(R.id.tv_car_no)).getText().toString());
        assertEquals("139*****003", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());

        screen.findViewById(R.id.switch_order_broadcast).performClick();
        idleUntil(() -> server.store().center.extra(driver.driverId).allowOrderBroadcast == 1);
        idleUntil(() -> "设置成功,开启抢单功能".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutReturnsToLoginWithSessionCleared() {
        Activity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        idleUntil(() -> "李师傅".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        screen.findViewById(R.id.btn_logout_user_center).performClick();
        idleUntil(() -> !SPUtils.getInstance().getBoolean("isLogined"));
        assertFalse(SPUtils.getInstance().contains("driverId"));
        assertFalse(SPUtils.getInstance().contains("supplierCd"));
        assertFalse(SPUtils.getInstance().contains("driverName"));
        assertEquals(LoginActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void passwordChangeReachesServerAndWrongOldPasswordIsRefused() throws Exception {
        server.store().center.extra(driver.driverId).password = "abc123";
        Activity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("xyz999");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("new456");
        screen.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(250);
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("abc123");
        screen.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> "new456".equals(server.store().center.extra(driver.driverId).password));
        idleUntil(() -> !SPUtils.getInstance().getBoolean("isLogined"));
    }

    private static Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }
}
