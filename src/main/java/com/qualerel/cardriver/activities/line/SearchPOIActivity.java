/*
 * Place search screen. On open it takes one high-accuracy location fix and lists the current spot
 * followed by saved history, with the history flag set. Keyword tips that arrive in onGetInputtips
 * replace that list with the history flag cleared. A MyTipOfPOIBean posted on RxBus is handled by
 * PoiSelectConsumer on the main thread. The location client and the bus subscription live from
 * onCreate until onDestroy.
 */
package com.qualerel.cardriver.activities.line;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.beans.MyTipOfPOIBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchPOIActivity extends BaseActivity implements Inputtips.InputtipsListener, AMapLocationListener {

    ImageView ivBackCenterTitle;
    EditText etPoi;
    ImageView ivClearPoi;
    RecyclerView rvPoi;

    POIAdapter poiAdapter;
    /**
     * Replaced in onCreate by the city intent extra, which is null when the extra is absent.
     */
    String city = "";

    /**
     * Kept so onDestroy can unsubscribe from RxBus.
     */
    private Disposable subscription;
    /**
     * Sent to setData with each list of keyword tips.
     */
    String lastKeyword;

    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    // 声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Filled by the location callback with the current spot first, then history entries; it is
     * appended to without clearing.
     */
    List<MyTipOfPOIBean> tipList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_address_activity);
        // Binding comes before initViews, which uses rvPoi and etPoi as filled in by ButterKnife.
        ButterKnife.bind(this);
        city = getIntent().getStringExtra("city");
        LogUtils.e("城市" + city);
        initViews();
        subscribeEvents();
    }

    private void initViews() {
        poiAdapter = new POIAdapter();
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        rvPoi.setAdapter(poiAdapter);
        //初始化client
        locationClient = new AMapLocationClient(this);
//        若启动后没有收到有效的定位结果，建议确认设备设置中是否开启了GPS，或者是否授予应用定位权限
        locationOption = new AMapLocationClientOption();
        //设置定位参数
        //设置定位监听
        locationOption.setNeedAddress(true);
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//        只设置一次定位
        locationOption.setOnceLocation(true);
        // 设置定位参数
        // 启动定位
        locationClient.setLocationOption(locationOption);
        // All options are set before startLocation; with once-location on, the client delivers a
        // single fix to onLocationChanged.
        locationClient.startLocation();

        etPoi.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void subscribeEvents() {
        // Events are read on an io thread and handed to PoiSelectConsumer on the main thread, so
        // it may touch views.
        subscription = RxBus.getInstance().toObservable(MyTipOfPOIBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PoiSelectConsumer(this));
    }

    /**
     * Click entry for the two bound icons; any other id falls through with no effect.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_center_title:
                onBackPressed();
                break;
            case R.id.iv_clear_poi:
                etPoi.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onGetInputtips(final List<Tip> tips, int rCode) {
        // Any code other than success shows that code in a toast and leaves the list as it is; a
        // null tip list on success also leaves it unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (tips != null) {
                List<MyTipOfPOIBean> list = new ArrayList<>();
                for (Tip tip : tips) {

                    MyTipOfPOIBean myTipOfPOIBean = new MyTipOfPOIBean();
                    myTipOfPOIBean.setName(tip.getName());
                    myTipOfPOIBean.setDistrict(tip.getDistrict());
                    // A tip with no point keeps whatever coordinates the new bean starts with.
                    if (tip.getPoint() != null) {
                        myTipOfPOIBean.setLat(tip.getPoint().getLatitude());
                        myTipOfPOIBean.setLon(tip.getPoint().getLongitude());
                    }
                    list.add(myTipOfPOIBean);
                }
                // false marks these rows as search results, whereas the location list passes true;
                // lastKeyword goes along with them.
                poiAdapter.setData(list, lastKeyword, false);
            }
        } else {
            ToastUtils2.showErrorCode(rCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here means no later bus event reaches this activity.
        RxBus.getInstance().unsubscribe(subscription);
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            // With the client nulled, a repeat call skips this teardown.
            locationOption = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success; otherwise only the code and info are logged and nothing
            // is shown.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                String dataStr = df.format(date);//定位时间
                String address = aMapLocation.getAddress();////地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                String country = aMapLocation.getCountry();//国家信息
                String province = aMapLocation.getProvince();//省信息
                // This local city hides the field, so the city taken from the intent stays as it
                // was.
                String city = aMapLocation.getCity();//城市信息
                String district = aMapLocation.getDistrict();//城区信息
                String street = aMapLocation.getStreet();//街道信息
                String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
                String cityCode = aMapLocation.getCityCode();//城市编码
                String adCode = aMapLocation.getAdCode();//地区编码

//                 如果并不想显示搜索历史，可以注释下面设置的代码
                String string = SPUtils.getInstance().getString("poi_history");
//                首先设置当前定位地址
                MyTipOfPOIBean myTipOfPOIBean = new MyTipOfPOIBean();
                myTipOfPOIBean.setName(aMapLocation.getPoiName());
                myTipOfPOIBean.setDistrict(aMapLocation.getAddress());
                myTipOfPOIBean.setLat(latitude);
                myTipOfPOIBean.setLon(longitude);
                // The located spot is added first, so it heads the list.
                tipList.add(myTipOfPOIBean);
                if (EmptyUtils.isNotEmpty(string)) {
                    // History is stored as JSON under poi_history and parsed with the list type
                    // from SearchPoiTypeToken; an empty or missing value skips this step.
                    List<MyTipOfPOIBean> list = new Gson().fromJson(string, new SearchPoiTypeToken(this).getType());
                    if (list != null) {
                        for (MyTipOfPOIBean tip : list) {
                            // Entries whose name equals the current spot's name are skipped; e.g.
                            // a saved place named like the located POI is not listed twice.
                            if (!tip.getName().equals(myTipOfPOIBean.getName())) {//不重复添加
                                tipList.add(tip);
                            }
                        }
                    }
                }
                // An empty keyword and the true flag select history mode.
                poiAdapter.setData(tipList, "", true);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                LogUtils.e("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
