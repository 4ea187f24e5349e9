/*
 * Lets the user pick a start city and an end city for a route, then asks the presenter for a
 * supplier code for that pair. Saved city names and ids are loaded from SPUtils under keys
 * prefixed with the stored user name. New picks arrive as SortModel events on RxBus and are
 * written back in onStop and before each request. showMessage stores a non-empty code and posts 3
 * on RxBus, or asks the user to choose again when the code is empty.
 */
package com.qualerel.cardriver.activities.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseFragment;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.register.city.RegistSelectCityActivity;
import com.qualerel.cardriver.activities.wallet.bankcard.sort.SortModel;
import com.qualerel.cardriver.net.reqbeans.RegistWithCityIdReqBean;
import com.qualerel.cardriver.net.resbeans.GetCarTypeResBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterFragment5 extends BaseFragment implements RegisterView {


    TextView btnStartCity;
    TextView btnEndCity;
    Button btnNext;
    Unbinder unbinder;
    private View rootView;
    private RegisterPresenter presenter;
    /**
     * Null until a bus event sets them; values restored from storage fill only the ids and button
     * labels, which lets saveCitySelection tell new picks from old ones.
     */
    private SortModel startCity, endCity;
    /**
     * -1 means no city chosen; onViewClicked checks for it before opening the end-city list or
     * sending the request.
     */
    private int startCityId = -1, endCityId = -1;
    private String currentCity;
    private String userName;
    /**
     * Kept so onDestroyView can unsubscribe; a new subscription is made on every onCreateView.
     */
    private Disposable cityEventSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once and reused when the view is recreated, but binding,
        // presenter and bus subscription are set up again each time.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_register_fragment_5, container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);
        // A fresh presenter is built on every view creation, with this fragment passed as its
        // RegisterView.
        presenter = new RegisterPresenter(this);
        // Must run after ButterKnife.bind, because it writes to btnStartCity and btnEndCity.
        initCitySelection();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the button fields, so nothing may touch them after this point.
        unbinder.unbind();
        RxBus.getInstance().unsubscribe(cityEventSubscription);
    }

    private void initCitySelection() {
        // The fragment must be created with an arguments Bundle; getArguments() returning null
        // would throw here.
        currentCity = getArguments().getString("currentCity");
        // Every city key below starts with this user name, so each stored number keeps its own
        // picks.
        userName = SPUtils.getInstance().getString("userName");
        LogUtils.e("手机号" + userName);
        String startCityName1 = SPUtils.getInstance().getString(userName + "regist_start_city_name", "");
        // SPUtils.getInt without a default returns -1 for a missing key, which matches the
        // not-chosen marker tested in onViewClicked.
        startCityId = SPUtils.getInstance().getInt(userName + "regist_start_city_id");
        // An empty stored name shows the grey placeholder text; otherwise the saved name is shown
        // in the content colour.
        if (TextUtils.isEmpty(startCityName1)) {
            btnStartCity.setText("起点城市");
            btnStartCity.setTextColor(Color.parseColor("#3D3D3D"));
        } else {
            btnStartCity.setText(startCityName1);
            btnStartCity.setTextColor(getResources().getColor(R.color.store_content));
        }
        String endCityName1 = SPUtils.getInstance().getString(userName + "regist_end_city_name", "");
        endCityId = SPUtils.getInstance().getInt(userName + "regist_end_city_id");
        if (TextUtils.isEmpty(endCityName1)) {
            btnEndCity.setText("终点城市");
            btnEndCity.setTextColor(Color.parseColor("#3D3D3D"));
        } else {
            btnEndCity.setText(endCityName1);
            btnEndCity.setTextColor(getResources().getColor(R.color.store_content));
        }
        // Reacts to city selections posted on the bus by RegistSelectCityActivity; the letter
        // field carries the "startCity"/"endCity" tag
        cityEventSubscription = RxBus.getInstance().toObservable(SortModel.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<SortModel>) cityEvent -> {
                    // Choosing a start city also clears the end city's field, id and label, since
                    // the end list is opened for the start id passed as query_city_id.
                    if ("startCity".equals(cityEvent.getLetter())) {
                        startCity = cityEvent;
                        startCityId = startCity.getId();
                        btnStartCity.setText(startCity.getContent());
                        btnStartCity.setTextColor(getResources().getColor(R.color.store_content));
                        btnEndCity.setText("终点城市");
                        btnEndCity.setTextColor(Color.parseColor("#3D3D3D"));
                        endCity = null;
                        endCityId = -1;
                    }
                    // The two checks are independent: an endCity event sets only the end, and an
                    // event with any other letter changes nothing.
                    if ("endCity".equals(cityEvent.getLetter())) {
                        endCity = cityEvent;
                        endCityId = endCity.getId();
                        btnEndCity.setText(endCity.getContent());
                        btnEndCity.setTextColor(getResources().getColor(R.color.store_content));
                    }
                });
    }


    @Override
    public void onError(String message) {
        showLoading(false);
        ToastUtils2.showShort(message);
    }

    @Override
    public void showIdCardError(String message) {
        showLoading(false);
    }

    @Override
    public void showSmsCode(String smsCode) {
    }

    @Override
    public void showRegisterResult(Integer code, String message) {
        showLoading(false);
    }

    @Override
    public void onRegisterSuccess() {
        showLoading(false);
    }

    @Override
    public void showCarTypes(GetCarTypeResBean carTypes) {
        showLoading(false);
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void showMessage(String message) {
        showLoading(false);
        // TextUtils.isEmpty covers both null and "", so a reply without a code asks the user to
        // pick the cities again.
        if (TextUtils.isEmpty(message)) {
            ToastUtils2.showShort("请重新选择城市!");
        } else {
            // The code is stored under the user-prefixed key before 3 is posted on RxBus, so a
            // subscriber reacting to 3 can already read it.
            SPUtils.getInstance().put(userName + "register_yaoqingma", message, true);
            RxBus.getInstance().post(3);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving here keeps new picks when the user leaves the screen without pressing next.
        saveCitySelection();
    }

    /**
     * Writes only cities chosen in this view's lifetime; values loaded from storage are not
     * rewritten, except that a new start city without an end city clears the stored end city.
     */
    private void saveCitySelection() {
        if (startCity != null) {
            // City names are trimmed, so surrounding whitespace from the list entry is not stored.
            SPUtils.getInstance().put(userName + "regist_start_city_name", startCity.getContent().trim(), true);
            SPUtils.getInstance().put(userName + "regist_start_city_id", startCity.getId(), true);
            if (endCity == null) {
                SPUtils.getInstance().remove(userName + "regist_end_city_name", true);
                SPUtils.getInstance().remove(userName + "regist_end_city_id", true);
            }
        }
        if (endCity != null) {
            SPUtils.getInstance().put(userName + "regist_end_city_name", endCity.getContent().trim(), true);
            SPUtils.getInstance().put(userName + "regist_end_city_id", endCity.getId(), true);
        }
        // This flag is written as true on every save, whether or not any city was chosen.
        SPUtils.getInstance().put(userName + "isRandomSupplier", true, true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_city:
                Intent intent = new Intent(getActivity(), RegistSelectCityActivity.class);
                // List type 1 opens the start-city list and type 2 the end-city list; both receive
                // the current city name from the arguments.
                intent.putExtra("city_list_type", 1);
                intent.putExtra("curr_city_name", currentCity);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btn_end_city:
                // The end-city list needs a start id, so it is not opened until a start city is
                // known, whether picked or restored.
                if (startCityId == -1) {
                    ToastUtils2.showShort("请先选择线路起点城市");
                    return;
                }
                Intent intent11 = new Intent(getActivity(), RegistSelectCityActivity.class);
                intent11.putExtra("city_list_type", 2);
                intent11.putExtra("curr_city_name", currentCity);
                if (startCityId != -1) {
                    intent11.putExtra("query_city_id", startCityId);
                }
                ActivityUtils.startActivity(intent11);
                break;
            case R.id.btn_next:
                // Both ids must be set, e.g. a restored start id of 12 with an end id of -1 stops
                // here with the end-city prompt.
                if (startCityId == -1) {
                    ToastUtils2.showShort("请选择线路起点城市");
                    return;
                }
                if (endCityId == -1) {
                    ToastUtils2.showShort("请选择线路终点城市");
                    return;
                }
                // Saving before the request keeps the stored picks equal to the ids that are sent.
                saveCitySelection();
                RegistWithCityIdReqBean registWithCityIdReqBean = new RegistWithCityIdReqBean();
                registWithCityIdReqBean.setStartCityId(startCityId);
                registWithCityIdReqBean.setEndCityId(endCityId);
                presenter.getRegistSupplierCode(registWithCityIdReqBean);
                break;
        }
    }
}
