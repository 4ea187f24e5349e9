/*
 * Drives the start and SMS-login screens under Robolectric against a local backend that is started
 * fresh for each test and stopped after it. Each test builds the real activities and clicks their
 * views. It then takes the next started intent from the application shadow and builds the
 * following screen from that intent. Finally it checks the session flags the app keeps in SPUtils
 * and the driver record the backend store holds. openCodeScreen and enterCode take every SMS test
 * from the phone form to a code being typed, so a change to the login screens' ids or tap order
 * shows up there first.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import backend.BackendServer;

import java.time.Duration;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.activities.login.LoginActivity2;
import com.qualerel.cardriver.activities.login.ShowWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1-J3, J5, J43: start, SMS login through both screens, rules page, push token, crash recovery. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Typed into the phone field and used as the key for server.lastCode; the known-driver test
     * also adds a store driver under it.
     */
    private static final String MOBILE = "13900000002";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend from startBackend, so drivers and sent codes are set up
        // per test.
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the backend is always stopped.
        server.stop();
    }

    @Test
    public void startShowsLoginFormOrOpensHome() {
        // With isLogined unset, the login screen keeps its phone field visible and stays open.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_phone).getVisibility());
        assertFalse(login.isFinishing());

        // With the flag written before a second build, the same screen starts MainActivity and
        // finishes itself instead of showing the form.
        SPUtils.getInstance().put("isLogined", true);
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void smsLoginOfKnownDriverOpensHomeAndSendsPushToken() {
        server.store().addDriver(MOBILE, "张师傅");
        LoginActivity2 screen = openCodeScreen(MOBILE);

        // The code is read from what the backend recorded as sent, so the test needs no fixed
        // value.
        enterCode(screen, server.lastCode(MOBILE));
        // isLogined is written only after the server answers, so the test waits instead of
        // asserting at once.
        idleUntil(() -> SPUtils.getInstance().getBoolean("isLogined"));
        assertFalse(SPUtils.getInstance().getBoolean("isShouldRegister"));
        // SPUtils returns the driverId as a long; the test expects 1000 for the driver added
        // above.
        assertEquals(1000L, SPUtils.getInstance().getLong("driverId"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // J5: the token the push registration gave is kept on the server's driver.
        String token = SPUtils.getInstance().getString("xg_token");
        assertFalse(token.isEmpty());
        // token is effectively final, so the lambda can use it; the server's copy arrives later,
        // so the test polls for it.
        idleUntil(() -> token.equals(server.store().driverByMobile(MOBILE).xgToken));
    }

    @Test
    public void newNumberGoesToRegistrationAndWrongCodeShowsServerMessage() {
        LoginActivity2 screen = openCodeScreen(MOBILE);
        // Picks a code that cannot match the one sent. If the sent code is 000000, it types
        // 111111; otherwise it types 000000.
        enterCode(screen, "000000".equals(server.lastCode(MOBILE)) ? "111111" : "000000");
        // A refused code shows the server's message as a toast and leaves isLogined false.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.getInstance().getBoolean("isLogined"));

        // The same screen then takes the right code. Because the number has no driver in the
        // store, the login succeeds but sets isShouldRegister.
        enterCode(screen, server.lastCode(MOBILE));
        idleUntil(() -> SPUtils.getInstance().getBoolean("isLogined"));
        assertTrue(SPUtils.getInstance().getBoolean("isShouldRegister"));
    }

    @Test
    public void rulesPageLoadsItsUrl() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_show_tips starts ShowWebActivity. Its url extra is what the WebView must load.
        login.findViewById(R.id.tv_show_tips).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShowWebActivity web = Robolectric.buildActivity(ShowWebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        // The page is loaded 50 ms after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void crashRecoveryIsSetUpAtStart() {
        // The handler is installed while the Application starts, which Robolectric does before
        // each test. Only the package prefix of its class is checked.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertNotNull(handler);
        assertTrue(handler.getClass().getName().startsWith("com.zxy.recovery"));
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    }

    private LoginActivity2 openCodeScreen(String mobile) {
        // Fills the phone form and walks to the code screen, returning it once the backend has a
        // code for the number.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        // Ticks cb_login, then taps btn_next. The intent that follows must be for LoginActivity2.
        login.findViewById(R.id.cb_login).performClick();
        login.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), intent.getComponent().getClassName());
        LoginActivity2 screen = Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
        // Callers read server.lastCode(mobile) straight after this returns, so it must already be
        // non-null.
        idleUntil(() -> server.lastCode(mobile) != null);
        return screen;
    }

    private static void enterCode(LoginActivity2 screen, String code) {
        // Sets the whole code as the text of the view's first child, which is taken to be its
        // EditText. No submit button is clicked afterwards.
        ViewGroup codeView = screen.findViewById(R.id.verificationcodeview);
        ((EditText) codeView.getChildAt(0)).setText(code);
    }
}
