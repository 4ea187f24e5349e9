/*
 * Shows the driver's selected ride lines and departure place, and lets the driver edit and save
 * the departure place. onCreate binds the views, asks a LinePresenter for the settings and the
 * support info, and subscribes to MyTipOfPOIBean events on RxBus. The presenter answers through
 * the LineView callbacks showSetting, showSupportInfo, onDataLoaded and onError. showSetting keeps
 * the settings in settingData and copies the departure place into the fields below. The save
 * branch of doClick reads those fields back into a SaveSettingReqBean. The two place pickers open
 * only when at least one loaded line is selected, and the all-lines link needs only that settings
 * have loaded.
 */
package com.qualerel.cardriver.activities.line;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.beans.MyTipOfPOIBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.net.reqbeans.SaveSettingReqBean;
import com.qualerel.cardriver.net.resbeans.GetSettingResBean;
import com.qualerel.cardriver.net.resbeans.GetSupportInfoResBean;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

import java.util.ArrayList;

public class LineActivity extends BaseActivity implements LineView {


    /**
     * These fields are package-private so that LineActivity_ViewBinding, in the same package, can
     * assign them. They stay null until ButterKnife.bind runs in onCreate.
     */
    TextView tvMoreLine;
    ImageView ivPointMy;
    TextView tvCenterTitle;
    RecyclerView rvAllLine;
    Button btnSave;
    TextView tvSetOffPlace;
    TextView tvSetOffTinyPlace;
    ImageView ivBackCenterTitle;

    /**
     * The adapter is created in mode 1, so every row gets the same text color whatever its
     * selection flag. It is fed only the selected lines.
     */
    private LineAdapter lineAdapter;
    private LinePresenter presenter;

    /**
     * Holds the last settings from the presenter and is null until showSetting runs. doClick
     * checks its ride lines to decide whether the pickers may open, and hands it to
     * AllLineActivity.
     */
    private GetSettingResBean.DataBean settingData;
    /**
     * Set only by showSupportInfo and passed on to AllLineActivity. It can still be null if the
     * link is tapped before the response arrives.
     */
    private GetSupportInfoResBean.DataBean supportInfo;


    /**
     * Kept so that onDestroy can hand it back to RxBus to end the subscription.
     */
    private Disposable subscription;
    /*
      出发区域
     */
    Long provinceId;//省级id
    Long cityId;//市级id
    String cityName;//市级名称
    Long areaId;//区县id
    Long streetId;//街道id
    String address;//具体地址（详细地址）
    /**
     * Latitude and longitude may stay null. The save branch then leaves them unset in the request.
     */
    Double latitude;//纬度
    Double longitude;//经度
    private void initViews() {
        // Both loads start under one loading indicator. Only showSetting or onError hides it, and
        // showSupportInfo leaves it as it is.
        presenter=new LinePresenter(this);
        showLoading(true);
        presenter.loadSetting();
        presenter.loadSupportInfo();
        lineAdapter = new LineAdapter(1);
        // Two columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);

        rvAllLine.setLayoutManager(gridLayoutManager);
        rvAllLine.setAdapter(lineAdapter);
    }


    //订阅选中的POI提示
    private void subscribePoiTips(){
        // Events are delivered on the main thread, so the consumer may update views. The
        // disposable is stored for onDestroy.
        subscription=RxBus.getInstance().toObservable(MyTipOfPOIBean.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PoiTipSelectedConsumer(this));
    }
    /**
     * Handles clicks for the five bound views, chosen by view id. Each case ends with break, so
     * only one branch runs per click.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_center_title: {
                onBackPressed();
            }
            break;
            case R.id.tv_more_line: {
                //跳转全部线路页面
                if (settingData != null) {
                    Intent intent = new Intent(this, AllLineActivity.class);
                    intent.putExtra("data", settingData);
                    intent.putExtra("bean",supportInfo);
                    ActivityUtils.startActivity(intent);
                }
            }
            break;
            case R.id.tv_set_off_place: {
                ArrayList<Long> ids = new ArrayList<>();
                boolean isCheck = false;
                if (settingData != null && settingData.getRideLineList() != null && settingData.getRideLineList().size() > 0) {
                    for (GetSettingResBean.DataBean.RideLineListBean item : settingData.getRideLineList()) {
                        if (item.isSelectedLine()) {
                            isCheck = true;
                            ids.add(item.getLineStartCityId());
                            ids.add(item.getLineEndCityId());
                        }
                    }
                }
                // The dialog is built even when no line is selected, but it is shown only if one
                // is. Otherwise a toast asks the driver to choose at least one order-taking line.
                CityPickerDialog dialog=new CityPickerDialog(this,ids);
                dialog.setOnCitySelectedListener(new LineCitySelectionListener(this));
                if (isCheck) {
                    dialog.show();
                } else {
                    ToastUtils2.showShort("请至少选择一条接单线路");
                }

            }
            break;
            case R.id.tv_set_off_tiny_place: {
                // Only needs to know that one selected line exists, so the loop stops at the first
                // one.
                boolean isCheck = false;
                if (settingData != null && settingData.getRideLineList() != null && settingData.getRideLineList().size() > 0) {
                    for (GetSettingResBean.DataBean.RideLineListBean item : settingData.getRideLineList()) {
                        if (item.isSelectedLine()) {
                            isCheck = true;
                            break;
                        }
                    }
                }
                if (isCheck) {
                    Intent intent=new Intent(this, SearchPOIActivity.class);
                    // The search screen receives the cityName currently held. showSetting fills it
                    // from the saved departure place, and it is null if no place was loaded.
                    intent.putExtra("city",cityName);
                    ActivityUtils.startActivity(intent);
                } else {
                    ToastUtils2.showShort("请至少选择一条接单线路");
                }
            }
            break;
            case R.id.btn_save: {
                SaveSettingReqBean requestBean = new SaveSettingReqBean();
                // Driver id and login name come from shared preferences, not from the loaded
                // settings.
                requestBean.setDriverId(SPUtils.getInstance().getLong("driverId"));
                requestBean.setLoginName(SPUtils.getInstance().getString("userName"));
                SaveSettingReqBean.DparturePlace departurePlace=new SaveSettingReqBean.DparturePlace();
                // Province and city are checked first, then the address. Each failure shows a
                // toast and returns before the loading indicator appears or any request is sent.
                if (EmptyUtils.isEmpty(provinceId) || EmptyUtils.isEmpty(cityId)){
                    ToastUtils2.showShort("请填写出发区域");
                    return;
                }
                if (EmptyUtils.isEmpty(address)){
                    ToastUtils2.showShort("请填写具体地址");
                    return;
                }
                // Area and street are copied even when null, while latitude and longitude are set
                // only when present.
                departurePlace.setProvinceId(provinceId);
                departurePlace.setCityId(cityId);
                departurePlace.setAreaId(areaId);
                departurePlace.setStreetId(streetId);
                departurePlace.setAddress(address);
                if (latitude!=null) {
                    departurePlace.setLatitude(latitude);
                }
                if (longitude!=null){
                    departurePlace.setLongitude(longitude);
                }
                requestBean.setDeparturePlace(departurePlace);

                // The indicator stays up until the presenter calls onDataLoaded or onError.
                showLoading(true);
                presenter.saveSetting(requestBean);
            }
            break;
        }
    }

    @Override
    public void onDataLoaded() {
        showLoading(false);
        ToastUtils2.showShort("保存成功");
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before tvCenterTitle
        // or initViews touch any bound view.
        setContentView(R.layout.activity_line);
        ButterKnife.bind(this);
        tvCenterTitle.setText("线路");
        // Stores false under the "jump_line" preference each time this screen is created.
        SPUtils.getInstance().put("jump_line",false,true);
        initViews();
        subscribePoiTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the POI subscription so that events stop reaching this destroyed activity.
        RxBus.getInstance().unsubscribe(subscription);
    }

    @Override
    public void onError(String msg) {
        // Hides the loading indicator whichever request failed, and shows the message as a toast.
        showLoading(false);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void showSetting(GetSettingResBean.DataBean bean) {
        showLoading(false);
        // settingData is replaced even when bean is null, which then keeps the pickers and the
        // all-lines link from opening.
        settingData=bean;
        if (bean!=null && bean.getRideLineList()!=null){//获取已选择的线路
            // Only selected lines reach the adapter. With none selected it receives an empty list
            // and shows no rows.
            ArrayList<GetSettingResBean.DataBean.RideLineListBean> selectedBeans=new ArrayList<>();
            for (GetSettingResBean.DataBean.RideLineListBean item:bean.getRideLineList()){
                if (item.isSelectedLine()){
                    selectedBeans.add(item);
                }
            }
            lineAdapter.setItems(selectedBeans);
        }
        if (bean!=null && bean.getDeparturePlace()!=null){
            GetSettingResBean.DataBean.DeparturePlaceBean departurePlaceBean=bean.getDeparturePlace();
            provinceId=departurePlaceBean.getProvinceId();
            cityId=departurePlaceBean.getCityId();
            cityName=departurePlaceBean.getCityName();
            areaId = departurePlaceBean.getAreaId();
            streetId = departurePlaceBean.getStreetId();
            address = departurePlaceBean.getAddress();
            latitude = departurePlaceBean.getLatitude();
            longitude = departurePlaceBean.getLongitude();
            // Province and city names are always appended, and area and street names only when not
            // empty. For example, with no area and a street named Z, the text is province, city
            // and Z run together with no separators.
            StringBuilder setOff=new StringBuilder();
            setOff.append(departurePlaceBean.getProvinceName());
            setOff.append(departurePlaceBean.getCityName());
            if (EmptyUtils.isNotEmpty(departurePlaceBean.getAreaName()))
                setOff.append(departurePlaceBean.getAreaName());
            if (EmptyUtils.isNotEmpty(departurePlaceBean.getStreetName()))
                setOff.append(departurePlaceBean.getStreetName());
            tvSetOffPlace.setText(setOff.toString());
            // Both place fields switch to black text once a saved place is shown.
            tvSetOffPlace.setTextColor(Color.BLACK);
            tvSetOffTinyPlace.setText(departurePlaceBean.getAddress());
            tvSetOffTinyPlace.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void showSupportInfo(GetSupportInfoResBean.DataBean bean) {
        // Only stores the data. No view changes, and the loading indicator is left as it is.
        supportInfo=bean;
    }
}
