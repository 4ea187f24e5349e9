/*
 * Walks the driver registration wizard, the city picker, the resubmission of rejected driver and
 * car info, and the car list against a local backend, then checks the store's records. open builds
 * each screen and records its controller, so tearDown can destroy them all before the server
 * stops. A step is the fragment in the wizard's container. Fields are set directly, and a photo
 * slot is answered by writing a PNG and calling onActivityResult; the upload counts as done once
 * an SPUtils key holds a server URL. pickCity, row and nextStarted find list rows and queued
 * intents much as a tap would reach them.
 */
package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.RegisterState;
import backend.Store;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.activities.car.CarInoActivity;
import com.qualerel.cardriver.activities.centre_driver.EditCarInfoActivity;
import com.qualerel.cardriver.activities.centre_driver.EditDriverInfoActivity;
import com.qualerel.cardriver.activities.register.RegisterActivity;
import com.qualerel.cardriver.activities.register.RegisterFragment3;
import com.qualerel.cardriver.activities.register.RegisterFragment4;
import com.qualerel.cardriver.activities.register.RegisterFragment5;
import com.qualerel.cardriver.activities.register.city.RegistSelectCityActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6-J8, J23: registration wizard, line city picker, re-submitting rejected info, the car list. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String MOBILE = "13900000007";
    /**
     * Every driver step uses this one ID number, so the duplicate test can register it to another
     * driver beforehand.
     */
    private static final String ID_CARD = "11010519491231002X";

    private BackendServer server;
    /**
     * Filled by open in the order screens are built, and emptied of life in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // As a login of this number leaves it (LoginPresenter.saveUserInfo, LoginActivity2).
        SPUtils.getInstance().put("userName", MOBILE);
        SPUtils.getInstance().put("isLogined", true);
    }

    @After
    public void tearDown() {
        // The app's RxBus outlives a test: destroy the screens so they drop their subscriptions.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void wizardSubmitsNewDriverForReview() throws Exception {
        // Makes the wizard run as a new registration; the test checks that the app clears it after
        // submitting.
        SPUtils.getInstance().put("isShouldRegister", true);
        RegisterActivity wizard = openWizard();
        // The start cities come grouped in letter order (the screen shows the first three groups).
        assertEquals(Arrays.asList("B", "H", "N"), pickCity(wizard, R.id.btn_start_city, null, "杭州市"));
        pickCity(wizard, R.id.btn_end_city, null, "上海市");
        wizard.findViewById(R.id.btn_next).performClick();
        idleUntil(() -> step(wizard) instanceof RegisterFragment3);
        // Kept as a reference because later steps replace the container's fragment, while these
        // photo slots belong to this one.
        Fragment cars = step(wizard);

        chooseCarType(wizard);
        type(wizard, R.id.et_car_number, "沪A12345");
        type(wizard, R.id.et_car_logo, "大众");
        type(wizard, R.id.et_car_color, "白色");
        type(wizard, R.id.et_baodan_number, "BD001");
        // Car photos answer request code 112 and driver photos 102; each key is the mobile number
        // followed by the slot's name.
        photo(cars, R.id.iv_jiazhao1, 112, MOBILE + "register_xingshizheng1_pic");
        photo(cars, R.id.iv_jiazhao2, 112, MOBILE + "register_xingshizheng2_pic");
        photo(cars, R.id.iv_baodan, 112, MOBILE + "register_baodan_pic");
        wizard.findViewById(R.id.btn_next).performClick();

        idleUntil(() -> step(wizard) instanceof RegisterFragment4);
        // Next on the step after the car step submits and closes the wizard synchronously, so
        // isFinishing can be checked at once.
        wizard.findViewById(R.id.btn_next).performClick();
        assertTrue(wizard.isFinishing());
        Store.Driver driver = server.store().driverByMobile(MOBILE);
        // Both the new driver and the new car are at status 3, the same value the rejected
        // resubmits below end in.
        assertEquals(3, driver.status);
        RegisterState.Car car = server.store().register.carsOf(driver.driverId).get(0);
        assertEquals("沪A12345", car.vehicleNo);
        assertEquals(3, car.status);
        // The server's new driver id is saved locally and the register flag is cleared.
        assertEquals(driver.driverId, SPUtils.getInstance().getLong("driverId"));
        assertFalse(SPUtils.getInstance().getBoolean("isShouldRegister"));
    }

    @Test
    public void pickedLineCityReturnsToWizard() throws Exception {
        RegisterActivity wizard = openWizard();
        TextView start = wizard.findViewById(R.id.btn_start_city);
        assertEquals("起点城市", start.getText().toString());
        // Found by its pinyin through the search box.
        pickCity(wizard, R.id.btn_start_city, "nanjing", "南京市");
        assertEquals("南京市", start.getText().toString());
        assertEquals("终点城市", ((TextView) wizard.findViewById(R.id.btn_end_city)).getText().toString());
    }

    @Test
    public void idCardOfAnotherDriverKeepsWizardOnDriverStep() throws Exception {
        Store.Driver other = server.store().addDriver("13900000008", "王五");
        // Maps the ID number to the other driver, so the server refuses the wizard's driver step
        // and the container keeps that same fragment.
        server.store().register.idCards.put(ID_CARD, other.driverId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("regist_type", 1).putExtra("currentCity", "上海市");
        RegisterActivity wizard = open(RegisterActivity.class, intent);
        idleUntil(() -> step(wizard) != null);
        Fragment driverStep = step(wizard);
        fillDriverStep(wizard, "李四");
        idleUntil(() -> "该身份证号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(driverStep, step(wizard));
    }

    @Test
    public void rejectedDriverResubmitReachesServer() throws Exception {
        Store.Driver driver = server.store().addDriver(MOBILE, "张师傅");
        // Status 2 marks the driver as rejected. The reason and count extras open the edit screen
        // in resubmit mode, where next is labelled as a submit.
        driver.status = 2;
        SPUtils.getInstance().put("driverId", driver.driverId);
        SPUtils.getInstance().put("supplierCd", driver.supplierCd);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDriverInfoActivity.class)
                .putExtra("reason", "身份证照片不清晰").putExtra("count", 1);
        EditDriverInfoActivity screen = open(EditDriverInfoActivity.class, intent);
        idleUntil(() -> step(screen) != null);
        assertEquals("提交", ((TextView) screen.findViewById(R.id.btn_next)).getText().toString());

        fillDriverStep(screen, "张三");
        // Submitting closes the screen. The server then holds the new name, status 3 and the ID
        // number in the driver's extra record.
        idleUntil(screen::isFinishing);
        assertEquals("张三", driver.driverName);
        assertEquals(3, driver.status);
        assertEquals(ID_CARD, server.store().center.extra(driver.driverId).idCard);
    }

    @Test
    public void carListShowsServerCarsAndSetsCurrentCar() {
        Store.Driver driver = server.store().addDriver(MOBILE, "张师傅");
        addCar(driver, "京A11111");
        RegisterState.Car second = addCar(driver, "京B22222");
        // The first car is made current both on the server and in SPUtils.
        driver.vehicleNo = "京A11111";
        SPUtils.getInstance().put("driverId", driver.driverId);
        SPUtils.getInstance().put("supplierCd", driver.supplierCd);
        SPUtils.getInstance().put("vehicleNo", driver.vehicleNo);
        CarInoActivity screen = open(CarInoActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rv_all_car);
        idleUntil(() -> row(list, "京A11111") != null && row(list, "京B22222") != null);

        // Tapping a row makes its car current: the server's vehicleNo changes first, then the
        // local copy.
        row(list, "京B22222").performClick();
        idleUntil(() -> "京B22222".equals(driver.vehicleNo));
        idleUntil(() -> "京B22222".equals(SPUtils.getInstance().getString("vehicleNo")));

        // The row is looked up again rather than reused, since the list may have replaced its
        // views after the change.
        idleUntil(() -> row(list, "京B22222") != null);
        row(list, "京B22222").findViewById(R.id.tv_tips_car_item).performClick();
        Intent next = nextStarted(EditCarInfoActivity.class);
        // The tips link opens the edit screen with type 2 and the tapped car's id.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals(second.id, next.getIntExtra("vehicleId", -1));
    }

    @Test
    public void rejectedCarResubmitReachesServer() {
        Store.Driver driver = server.store().addDriver(MOBILE, "张师傅");
        RegisterState.Car car = addCar(driver, "京A11111");
        // A rejected car with model 2, one rejection and a reason, so the list shows the rejected
        // label and the edit screen loads these values.
        car.carModelId = 2;
        car.carModelName = "商务型";
        car.status = 2;
        car.vehicleUnauditCount = 1;
        car.unauditReason = "保单照片不清晰";
        SPUtils.getInstance().put("driverId", driver.driverId);
        SPUtils.getInstance().put("supplierCd", driver.supplierCd);
        CarInoActivity cars = open(CarInoActivity.class, null);
        RecyclerView list = cars.findViewById(R.id.rv_all_car);
        idleUntil(() -> row(list, "审核未通过") != null);
        row(list, "京A11111").findViewById(R.id.tv_tips_car_item).performClick();
        Intent intent = nextStarted(EditCarInfoActivity.class);

        EditCarInfoActivity screen = open(EditCarInfoActivity.class, intent);
        idleUntil(() -> step(screen) != null);
        assertEquals("京A11111", ((TextView) screen.findViewById(R.id.et_car_number)).getText().toString());
        // Waits until the step has its car types, so the submit can carry the car's model; the
        // model name is checked below.
        idleUntil(() -> hasCarTypes(step(screen)));
        type(screen, R.id.et_car_color, "黑色");
        screen.findViewById(R.id.btn_next).performClick();
        idleUntil(screen::isFinishing);
        // Only the color was changed: the server shows the new color, the model name kept, and
        // status 3.
        assertEquals("黑色", car.color);
        assertEquals("商务型", car.carModelName);
        assertEquals(3, car.status);

        // Adding a car next opens an empty form, not the edited car's.
        cars.findViewById(R.id.add_car).performClick();
        // The add button starts the same edit screen, and its fields must be empty, so values
        // loaded for the edited car must not carry over.
        EditCarInfoActivity form = open(EditCarInfoActivity.class, nextStarted(EditCarInfoActivity.class));
        idleUntil(() -> step(form) != null);
        assertEquals("", ((TextView) form.findViewById(R.id.et_car_number)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.et_baodan_number)).getText().toString());
    }

    /** Opens the wizard as home does (line type) and fills the driver step up to the line step. */
    private RegisterActivity openWizard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("regist_type", 1).putExtra("currentCity", "上海市");
        // regist_type 1 and currentCity are the extras the wizard opens with. After the driver
        // step, the line step (RegisterFragment5) is current.
        RegisterActivity wizard = open(RegisterActivity.class, intent);
        idleUntil(() -> step(wizard) != null);
        fillDriverStep(wizard, "李四");
        idleUntil(() -> step(wizard) instanceof RegisterFragment5);
        return wizard;
    }

    private void fillDriverStep(Activity screen, String name) throws Exception {
        // Read once, so every photo goes to the driver step's fragment, while typing and next go
        // through the activity's views.
        Fragment driver = step(screen);
        type(screen, R.id.et_name, name);
        type(screen, R.id.et_id_card, ID_CARD);
        type(screen, R.id.et_jiazhao_number, "DA0001");
        photo(driver, R.id.iv_idcard1, 102, MOBILE + "register_idcard1_pic");
        photo(driver, R.id.iv_idcard2, 102, MOBILE + "register_idcard2_pic");
        photo(driver, R.id.iv_jiazhao1, 102, MOBILE + "register_jiazhao1_pic");
        photo(driver, R.id.iv_jiazhao2, 102, MOBILE + "register_jiazhao2_pic");
        screen.findViewById(R.id.btn_next).performClick();
    }

    /** Taps a photo slot and answers the camera with a PNG where the app asked it to write. */
    private void photo(Fragment fragment, int slot, int requestCode, String key) throws Exception {
        // Tapping the slot makes the app prepare its camera request. The test then writes a 48 by
        // 48 PNG to head.jpg in the external cache and reports RESULT_OK with no data, as a camera
        // writing to a given file would.
        fragment.getView().findViewById(slot).performClick();
        File file = new File(fragment.getActivity().getExternalCacheDir(), "head.jpg");
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, null);
        // The upload is done once the slot's key holds a URL on the test server.
        idleUntil(() -> SPUtils.getInstance().getString(key).startsWith(server.baseUrl()));
    }

    /** Picks the city with a finger on its row; returns the letters heading its rows as it opened. */
    private List<String> pickCity(RegisterActivity wizard, int button, String search, String city) {
        wizard.findViewById(button).performClick();
        Intent intent = nextStarted(RegistSelectCityActivity.class);
        RegistSelectCityActivity picker = open(RegistSelectCityActivity.class, intent);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // Waits until the list has laid out rows before reading their group headers.
        idleUntil(() -> list.getChildCount() > 0);
        List<String> letters = new ArrayList<>();
        // Only a row whose letter header is visible starts a group, so letters lists the groups in
        // the order they are laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView letter = list.getChildAt(i).findViewById(R.id.tv_letter);
            if (letter.getVisibility() == View.VISIBLE) {
                letters.add(letter.getText().toString());
            }
        }
        if (search != null) {
            type(picker, R.id.edit_local_city, search);
        }
        idleUntil(() -> row(list, city) != null);
        // Down and up at the row's centre, through the window: a view lying over the row takes them.
        int[] at = new int[2];
        row(list, city).getLocationInWindow(at);
        float x = at[0] + row(list, city).getWidth() / 2f;
        float y = at[1] + row(list, city).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and position, making a tap with no movement.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            picker.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the city finishes the picker, and its result then sets the text of the wizard's
        // button.
        assertTrue(picker.isFinishing());
        idleUntil(() -> city.equals(((TextView) wizard.findViewById(button)).getText().toString()));
        return letters;
    }

    private static void chooseCarType(Activity screen) {
        // The car types arrive with the step's own request; the picker is built from them.
        idleUntil(() -> screen.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterFragment3).anyMatch(RegisterTest::hasCarTypes));
        screen.findViewById(R.id.tv_car_type).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        idleUntil(() -> types.getAdapter().getItemCount() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    private static boolean hasCarTypes(Object fragment) {
        try {
            // Reads the private list mCarTypes by reflection. A missing field fails the test with
            // an AssertionError instead of leaving idleUntil waiting.
            java.lang.reflect.Field types = RegisterFragment3.class.getDeclaredField("mCarTypes");
            types.setAccessible(true);
            return !((java.util.List<?>) types.get(fragment)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private RegisterState.Car addCar(Store.Driver driver, String vehicleNo) {
        // Fills the fields the car list and edit screen show. The driving licence picture is two
        // URLs joined by a comma.
        RegisterState.Car car = server.store().register.addCar(driver.driverId);
        car.vehicleNo = vehicleNo;
        car.brand = "大众";
        car.carModelName = "经济型";
        car.color = "白色";
        car.status = 1;
        car.insuranceNo = "BD001";
        car.insurancePicture = server.baseUrl() + "files/1.jpg";
        car.drivingLicensePicture = car.insurancePicture + "," + car.insurancePicture;
        return car;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup creates, starts and resumes the screen; the controller is kept so tearDown can
        // destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Fragment step(Activity screen) {
        // The current wizard step is whatever fragment sits in layout_container, or null before
        // one is added.
        return screen.getFragmentManager().findFragmentById(R.id.layout_container);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // Matches when any descendant's text contains the given text, ignoring case, so a
            // status label finds its row as well as a plate number does. The first matching child
            // is returned.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Intent nextStarted(Class<?> screen) {
        // Idles first so starts posted by the click are queued, then skips other screens; the
        // assertion fails if the wanted start never came.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !screen.getName().equals(next.getComponent().getClassName())));
        assertTrue(next != null);
        return next;
    }
}
