package com.qualerel.cardriver;

import static com.qualerel.cardriver.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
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

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J6-J8, J23: registration wizard, line city picker, re-submitting rejected info, the car list. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String MOBILE = "13900000007";
    private static final String ID_CARD = "11010519491231002X";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // As a login of this number leaves it (LoginPresenter.saveUserInfo, LoginActivity2).
        SPUtils.getInstance().put("userName", MOBILE);
        SPUtils.getInstance().put("isLogined", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wizardSubmitsNewDriverForReview() throws Exception {
        SPUtils.getInstance().put("isShouldRegister", true);
        RegisterActivity wizard = openWizard();
        pickCity(wizard, R.id.btn_start_city, "上海市");
        pickCity(wizard, R.id.btn_end_city, "苏州市");
        wizard.findViewById(R.id.btn_next).performClick();
        idleUntil(() -> step(wizard) instanceof RegisterFragment3);
        Fragment cars = step(wizard);

        wizard.findViewById(R.id.tv_car_type).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        type(wizard, R.id.et_car_number, "沪A12345");
        type(wizard, R.id.et_car_logo, "大众");
        type(wizard, R.id.et_car_color, "白色");
        type(wizard, R.id.et_baodan_number, "BD001");
        photo(cars, R.id.iv_jiazhao1, 112, MOBILE + "register_xingshizheng1_pic");
        photo(cars, R.id.iv_jiazhao2, 112, MOBILE + "register_xingshizheng2_pic");
        photo(cars, R.id.iv_baodan, 112, MOBILE + "register_baodan_pic");
        wizard.findViewById(R.id.btn_next).performClick();

        idleUntil(() -> step(wizard) instanceof RegisterFragment4);
        Store.Driver driver = server.store().driverByMobile(MOBILE);
        assertEquals(3, driver.status);
        RegisterState.Car car = server.store().register.carsOf(driver.driverId).get(0);
        assertEquals("沪A12345", car.vehicleNo);
        assertEquals(3, car.status);
        assertEquals(driver.driverId, SPUtils.getInstance().getLong("driverId"));
        assertFalse(SPUtils.getInstance().getBoolean("isShouldRegister"));
    }

    @Test
    public void pickedLineCityReturnsToWizard() throws Exception {
        RegisterActivity wizard = openWizard();
        TextView start = wizard.findViewById(R.id.btn_start_city);
        assertEquals("起点城市", start.getText().toString());
        pickCity(wizard, R.id.btn_start_city, "南京市");
        assertEquals("南京市", start.getText().toString());
        assertEquals("终点城市", ((TextView) wizard.findViewById(R.id.btn_end_city)).getText().toString());
    }

    @Test
    public void rejectedDriverResubmitReachesServer() throws Exception {
        Store.Driver driver = server.store().addDriver(MOBILE, "张师傅");
        driver.status = 2;
        SPUtils.getInstance().put("driverId", driver.driverId);
        SPUtils.getInstance().put("supplierCd", driver.supplierCd);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDriverInfoActivity.class)
                .putExtra("reason", "身份证照片不清晰").putExtra("count", 1);
        EditDriverInfoActivity screen = Robolectric.buildActivity(EditDriverInfoActivity.class, intent).setup().get();
        idleUntil(() -> step(screen) != null);
        assertEquals("提交", ((TextView) screen.findViewById(R.id.btn_next)).getText().toString());

        fillDriverStep(screen, "张三");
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
        driver.vehicleNo = "京A11111";
        SPUtils.getInstance().put("driverId", driver.driverId);
        SPUtils.getInstance().put("supplierCd", driver.supplierCd);
        SPUtils.getInstance().put("vehicleNo", driver.vehicleNo);
        CarInoActivity screen = Robolectric.buildActivity(CarInoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_all_car);
        idleUntil(() -> row(list, "京A11111") != null && row(list, "京B22222") != null);

        row(list, "京B22222").performClick();
        idleUntil(() -> "京B22222".equals(driver.vehicleNo));
        idleUntil(() -> "京B22222".equals(SPUtils.getInstance().getString("vehicleNo")));

        idleUntil(() -> row(list, "京B22222") != null);
        row(list, "京B22222").findViewById(R.id.tv_tips_car_item).performClick();
        Intent next = nextStarted(EditCarInfoActivity.class);
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals(second.id, next.getIntExtra("vehicleId", -1));
    }

    /** Opens the wizard as home does (line type) and fills the driver step up to the line step. */
    private RegisterActivity openWizard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("regist_type", 1).putExtra("currentCity", "上海市");
        RegisterActivity wizard = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        idleUntil(() -> step(wizard) != null);
        fillDriverStep(wizard, "李四");
        idleUntil(() -> step(wizard) instanceof RegisterFragment5);
        return wizard;
    }

    private void fillDriverStep(Activity screen, String name) throws Exception {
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
        fragment.getView().findViewById(slot).performClick();
        File file = new File(fragment.getActivity().getExternalCacheDir(), "head.jpg");
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, null);
        idleUntil(() -> SPUtils.getInstance().getString(key).startsWith(server.baseUrl()));
    }

    private void pickCity(RegisterActivity wizard, int button, String city) {
        wizard.findViewById(button).performClick();
        Intent intent = nextStarted(RegistSelectCityActivity.class);
        RegistSelectCityActivity picker = Robolectric.buildActivity(RegistSelectCityActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        idleUntil(() -> row(list, city) != null);
        row(list, city).performClick();
        assertTrue(picker.isFinishing());
        idleUntil(() -> city.equals(((TextView) wizard.findViewById(button)).getText().toString()));
    }

    private RegisterState.Car addCar(Store.Driver driver, String vehicleNo) {
        RegisterState.Car car = server.store().register.addCar(driver.driverId);
        car.vehicleNo = vehicleNo;
        car.brand = "大众";
        car.carModelName = "经济型";
        car.color = "白色";
        car.status = 1;
        return car;
    }

    private static Fragment step(Activity screen) {
        return screen.getFragmentManager().findFragmentById(R.id.layout_container);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Intent nextStarted(Class<?> screen) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }
}
