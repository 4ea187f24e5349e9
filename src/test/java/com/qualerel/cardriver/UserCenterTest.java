/*
 * Drives the user-center screens under Robolectric against a local BackendServer: profile and
 * broadcast switch, logout, avatar, navigation app, status photos, diagnostics, environment
 * switch, QR page and password change. setUp adds one driver to the store and writes a logged-in
 * session into SPUtils with a stale driverName, so a shown name proves that the server's profile
 * was loaded; tearDown stops the server. Tests build each activity, act through click, which idles
 * the main looper after each click, and wait on store or toast state with idleUntil. started reads
 * the intents queued on the application to see which screen opened, and photoIntent supplies a
 * saved JPEG as a taken photo.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Store;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.center.UserCenterActivity;
import com.qualerel.cardriver.activities.login.LoginActivity;
import com.qualerel.cardriver.activities.environment.EnvironmentInfoActivity;
import com.qualerel.cardriver.activities.environment.EnvironmentSwitchActivity;
import com.qualerel.cardriver.activities.images.ImageDetailActivity;
import com.qualerel.cardriver.activities.jsbridge.WebviewUseJsBridgeActivity;
import com.qualerel.cardriver.activities.modify.ModifyPasswordActivity;
import com.qualerel.cardriver.activities.upload.UploadImageActivity;
import com.qualerel.cardriver.push.EnvironmentConfig;
import com.tencent.android.tpush.XGPushConfig;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20-J22, J24-J28: profile, broadcast switch, avatar, navigation app, logout, password, status photos, environment, H5. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /**
     * The driver's login name and phone number; the profile shows it masked as 139*****003.
     */
    private static final String MOBILE = "13900000003";

    /**
     * Started fresh for every test and stopped in tearDown; tests change its store directly.
     */
    private BackendServer server;
    private Store.Driver driver;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // The store's name differs from the driverName stored in SPUtils, so the profile checks
        // can tell server data from local data.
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
        // Set before the screen opens, so the profile request returns this plate number.
        driver.vehicleNo = "沪A12345";
        Activity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        idleUntil(() -> "李师傅".equals(name.getText().toString()));
        assertEquals("沪A12345", ((TextView) screen.findViewById(R.id.tv_car_no)).getText().toString());
        // Masking keeps the first three and last three digits of 13900000003 and replaces the five
        // between with stars.
        assertEquals("139*****003", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());

        // Turning the switch on must set allowOrderBroadcast to 1 in the store and show the
        // success toast.
        click(screen, R.id.switch_order_broadcast);
        idleUntil(() -> server.store().center.extra(driver.driverId).allowOrderBroadcast == 1);
        idleUntil(() -> "设置成功,开启抢单功能".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutReturnsToLoginWithSessionCleared() {
        Activity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        idleUntil(() -> "李师傅".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString()));
        click(screen, R.id.btn_logout_user_center);
        // Logout must clear the logged-in flag and remove the driver's keys, not just empty them,
        // and start the login screen.
        idleUntil(() -> !SPUtils.getInstance().getBoolean("isLogined"));
        assertFalse(SPUtils.getInstance().contains("driverId"));
        assertFalse(SPUtils.getInstance().contains("supplierCd"));
        assertFalse(SPUtils.getInstance().contains("driverName"));
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void avatarIsPickedCroppedAndShown() {
        Activity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        click(screen, R.id.avatar);
        // Item 0 of the avatar dialog starts an ACTION_PICK for a result, whose answer leads on to
        // a crop request.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Results are fed back by hand, because Robolectric starts no real picker or crop screen.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap avatar = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", avatar));
        ImageView icon = screen.findViewById(R.id.avatar);
        // assertSame checks that the bitmap from the crop result's data extra is the exact one the
        // avatar shows.
        assertSame(avatar, ((BitmapDrawable) icon.getDrawable()).getBitmap());
    }

    @Test
    public void chosenNavigationAppIsStoredAndShown() {
        // A fake installed package under the navigation app's package name; the chooser shows an
        // option only when its app is installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        click(screen, R.id.ll_default_navi);
        View option = ShadowDialog.getLatestDialog().findViewById(R.id.tv_amap_navi);
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
        // The choice is stored under default_navi_name and read back by a newly built screen.
        assertEquals("高德导航", SPUtils.getInstance().getString("default_navi_name"));
        Activity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals("高德导航", ((TextView) again.findViewById(R.id.tv_default_navi)).getText().toString());
    }

    @Test
    public void statusPhotoIsUploadedAndShownFromServer() {
        // The photo path comes in as the pic_path extra, as the camera step hands it on.
        Activity screen = Robolectric.buildActivity(UploadImageActivity.class, photoIntent()).setup().get();
        click(screen, R.id.iv_upload);
        // One upload request adds exactly one photo to the driver's record on the server; the
        // upload button then turns INVISIBLE.
        idleUntil(() -> server.store().center.extra(driver.driverId).photos.size() == 1);
        idleUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_upload).getVisibility());

        // Opened without a photo, the screen lists what the server holds for the driver.
        Activity again = Robolectric.buildActivity(UploadImageActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        // On a later day the server lists none of today's photos: an empty list, and loading ends.
        synchronized (server.store().center) {
            server.store().center.extra(driver.driverId).photos.clear();
        }
        Activity later = Robolectric.buildActivity(UploadImageActivity.class).setup().get();
        // The loading dialog must close even when the server returns no photos.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) later.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void photoIsViewedLargeAndDeleted() {
        Activity screen = Robolectric.buildActivity(UploadImageActivity.class, photoIntent()).setup().get();
        // Idles so the list binds the passed photo before its row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        // The large view opens for a result with request code 200 and shows the index 1/1 for one
        // photo.
        ShadowActivity.IntentForResult view = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(200, view.requestCode);
        Activity detail = Robolectric.buildActivity(ImageDetailActivity.class, view.intent).setup().get();
        assertEquals("1/1", ((TextView) detail.findViewById(R.id.tv_index)).getText().toString());

        click(detail, R.id.iv_delete);
        // Deleting asks for confirmation through the Snackbar action; confirming finishes the
        // detail screen.
        detail.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(detail.isFinishing());
        // The detail screen's result is passed back by hand; the list then empties and the tips
        // text shows.
        shadowOf(screen).receiveResult(view.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void diagnosticsShowPushToken() {
        // A device's networks have link properties; Robolectric's have none until given.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Gives every network link properties, since the diagnostics screen reads them from each
        // network.
        for (Network net : cm.getAllNetworks()) {
            shadowOf(cm).setLinkProperties(net, new LinkProperties());
        }
        Activity screen = Robolectric.buildActivity(EnvironmentInfoActivity.class).setup().get();
        TextView content = screen.findViewById(R.id.content_text);
        // The expected line joins the label with whatever token the push SDK reports in this test
        // environment.
        String token = "Token：" + XGPushConfig.getToken(RuntimeEnvironment.getApplication());
        idleUntil(() -> content.getText().toString().contains(token));
    }

    @Test
    public void environmentSwitchIsPersistedAndLogsOut() {
        Activity screen = Robolectric.buildActivity(EnvironmentSwitchActivity.class).setup().get();
        boolean wasQa = EnvironmentConfig.getInstance().isQa();
        // Picks the radio button for the environment that is not current, so the stored value must
        // change.
        click(screen, wasQa ? R.id.radioButton_prepare : R.id.radioButton_qa);
        click(screen, R.id.btn_logout_user_center);
        // The saved value depends on which button was picked, and the switch also ends the session
        // and opens the login screen.
        assertEquals(wasQa ? 2 : 3, SPUtils.getInstance().getInt("curr_environment"));
        idleUntil(() -> !SPUtils.getInstance().getBoolean("isLogined"));
        assertFalse(SPUtils.getInstance().contains("driverId"));
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void qrCodePageLoadsDriverUrl() {
        Activity screen = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        idleUntil(() -> screen.findViewById(R.id.ll_my_qr_code) != null);
        screen.findViewById(R.id.ll_my_qr_code).performClick();
        Intent intent = started(WebviewUseJsBridgeActivity.class);
        Activity web = Robolectric.buildActivity(WebviewUseJsBridgeActivity.class, intent).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview_use_jsbridge)).getLastLoadedUrl();
        // The QR page loads the configured driver URL with the driver's id in the fragment.
        assertTrue(url, url.startsWith(EnvironmentConfig.getInstance().getDriverUrl() + "#/?driverId=" + driver.driverId));
    }

    @Test
    public void passwordChangeReachesServerAndWrongOldPasswordIsRefused() throws Exception {
        // The store holds the current password, so a wrong old password is refused with 原密码错误.
        server.store().center.extra(driver.driverId).password = "abc123";
        Activity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("xyz999");
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("new456");
        click(screen, R.id.btn_complete);
        idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(250);
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText("abc123");
        click(screen, R.id.btn_complete);
        // With the right old password the store takes the new one, and the change also logs the
        // driver out.
        idleUntil(() -> "new456".equals(server.store().center.extra(driver.driverId).password));
        idleUntil(() -> !SPUtils.getInstance().getBoolean("isLogined"));
    }

    /** Opens the photo screen with one taken photo, as the camera step hands it on. */
    private static Intent photoIntent() {
        // A 40 by 30 bitmap saved as a JPEG in the app's cache directory stands in for a photo the
        // camera took.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "status.jpg");
        ImageUtils.save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), photo, Bitmap.CompressFormat.JPEG);
        return new Intent(RuntimeEnvironment.getApplication(), UploadImageActivity.class)
                .putExtra("pic_path", photo.getAbsolutePath());
    }

    /** Clicks a bound view; ButterKnife's debounce takes clicks again once the main looper runs. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first started screen of this class, skipping any other intents started before it. */
    private static Intent started(Class<?> screen) {
        // Drains the application's started intents, dropping ones for other screens, and returns
        // null if none matches.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
