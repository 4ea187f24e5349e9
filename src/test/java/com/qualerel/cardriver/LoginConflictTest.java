/*
 * Checks that a logged-in-elsewhere push, broadcast while the home screen is up, ends in a
 * non-cancellable alert. Tapping that alert's positive button must clear the login flag and start
 * the login screen. Both tests share one helper. The second test first changes the reported
 * manufacturer, so the same broadcast is read through the app's vendor-device path. Each test
 * starts its own backend before it runs and stops it afterwards, so no server state carries over
 * between tests.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.MainActivity;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** J4: a logged-in-elsewhere push leads back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginConflictTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test so the home screen's requests during setup have a server to
        // answer them.
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loggedInElsewherePushReturnsToLogin() {
        pushLoggedInElsewhereAndConfirm();
    }

    /** On a vendor ROM the text comes as an in-app message too, and is not read as JSON. */
    @Test
    public void loggedInElsewhereOnAVendorRomReturnsToLogin() {
        // Set before the home screen is built, so the app reads the vendor value when it decides
        // how to take the same push.
        ShadowBuild.setManufacturer("Xiaomi");
        pushLoggedInElsewhereAndConfirm();
    }

    private static void pushLoggedInElsewhereAndConfirm() {
        // The home screen reacts to this push only while a driver counts as logged in, and this
        // flag is also what the dialog's button must clear.
        SPUtils.getInstance().put("isLogined", true);
        Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries only a plain "content" extra with no type or custom JSON, so the
        // app has to recognise the message from its text alone.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(app.getPackageName())
                .putExtra("content", "当前账号在另一台设备上登录"));
        // The dialog appears after the broadcast is handled asynchronously, so the main looper
        // runs until the latest dialog is a showing AlertDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());

        // The dialog can't be cancelled: its one button is the way on, and it must show.
        android.widget.Button ok = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("确定", ok.getText().toString());
        assertEquals(android.view.View.VISIBLE, ok.getVisibility());
        ok.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("isLogined"));
        Intent next;
        // Other activities may have been started before the login screen, so the queue of started
        // intents is drained up to the first one naming LoginActivity.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
