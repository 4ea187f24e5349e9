/*
 * Drives the driver registration requests: most calls show the loading state and send one HttpApi
 * request built from an ApiAction and a request bean, handing the reply to a callback object that
 * receives this presenter. The registration, driver-update and add-car requests are filled from
 * SPUtils values stored under keys prefixed with the saved userName, so earlier steps must have
 * written them. Photos travel compressPics, then encodeImages, then uploadPics, with the heavy
 * work on the io scheduler and each hand-off on the main thread.
 */
package com.qualerel.cardriver.activities.register;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.AddCarReqBean;
import com.qualerel.cardriver.net.reqbeans.CheckSVcodeReqBean;
import com.qualerel.cardriver.net.reqbeans.GetCarTypeReqBean;
import com.qualerel.cardriver.net.reqbeans.RegistWithCityIdReqBean;
import com.qualerel.cardriver.net.reqbeans.RegisterReqBean;
import com.qualerel.cardriver.net.reqbeans.UploadPicReqBean;
import com.qualerel.cardriver.net.reqbeans.ValidateIdcardBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class RegisterPresenter extends BasePresenter<BaseView> {

    /**
     * Same object as the base view, cast once so RegisterView methods can be called; a BaseView
     * that is not a RegisterView makes the constructor throw ClassCastException.
     */
    RegisterView view;

    RegisterPresenter(BaseView baseView) {
        super(baseView);
        view = (RegisterView) baseView;
    }

    void getCarType(String cityCode){
        view.showLoading(true);
        HttpApi httpApi = new HttpApi();
        httpApi.request(RequestFactory.create(new RequestAdapter(ApiAction.GET_CAR_TYPE),new GetCarTypeReqBean(cityCode)),new GetCarTypeCallback(this));
    }

    /**
     * Each file is decoded to a Bitmap, re-encoded as JPEG at quality 100, base64 encoded and
     * prefixed to form a data URI; the list of URIs is then passed to uploadPics on the main
     * thread.
     */
    void encodeImages(List<File> files){
        Flowable.just(files)
                .subscribeOn(Schedulers.io())
                .map(fileList -> {
                    List<String> stringList = new ArrayList<>();
                    for(File file1:fileList){
                        Bitmap bitmap = ImageUtils.getBitmap(file1);
                        byte[] bitmapBytes = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100);
                        String imageString = EncodeUtils.base64Encode2String(bitmapBytes);
                        stringList.add("data:image/jpeg;base64,"+imageString);
                    }
                    return stringList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    uploadPics(list);
                });
    }

    /**
     * Only the first data URI is sent, so the list must hold at least one entry.
     */
    private void uploadPics(List<String> list){
        HttpApi httpApi = new HttpApi();
        httpApi.request(RequestFactory.create(new RequestAdapter(ApiAction.SUBMIT_PIC),new UploadPicReqBean(list.get(0))),new UploadPicCallback(this));
    }

    /**
     * Takes image paths; Luban's get() compresses synchronously, which is why it runs inside map
     * on the io scheduler, and it needs a Context taken from the view.
     */
    void compressPics(List<String> list){
        view.showLoading(true);
        Flowable.just(list)
                .subscribeOn(Schedulers.io())
                .map(stringList -> {
                    Luban.Builder lubanBuilder = Luban.with(view.getActivity2());
                    lubanBuilder.load(stringList);
                    return lubanBuilder.get();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<File>>) this::encodeImages);
    }

    /**
     * Returns (age, sex) with sex 1 for an odd sequence digit and 2 for an even one; empty input
     * or a length other than 18 or 15 yields (0, 0), and non-digit characters in the read
     * positions make parseInt throw.
     */
    private Pair<Integer,Integer> getAgeAndSex(String idCard){
        int age = 0;
        int sex = 0;
        if(!TextUtils.isEmpty(idCard)){
            String y,m,d;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            // Today's date as yyyy-MM-dd is cut at fixed offsets into year, month and day strings.
            y = sdf.format(date).substring(0,4); //年
            m = sdf.format(date).substring(5,7); //月
            d = sdf.format(date).substring(8); //日
            int cardLength = idCard.length();
            if (cardLength == 18) { // 身份证
                // 18-digit number: birth year at 6-9, month at 10-11, day at 12-13, and the digit
                // at 16 decides sex.
                String y1 = idCard.substring(6).substring(0,4);
                String m1 = idCard.substring(10).substring(0,2);
                String d1 = idCard.substring(12).substring(0,2);
                int sex1 = Integer.parseInt(idCard.substring(16).substring(0,1))%2;
                sex = (sex1 == 0) ? 2 : 1;
                // Age is the year difference, less one if the birthday has not come yet this year:
                // a year difference of 30 with current month 3 and birth month 5 gives 29; the
                // same month with current day 10 and birth day 12 also gives 29.
                age = Integer.parseInt(y) - Integer.parseInt(y1);
                if (Integer.parseInt(m) < Integer.parseInt(m1)) {
                    age--;
                }else if (Integer.parseInt(m) == Integer.parseInt(m1)) {
                    if (Integer.parseInt(d) < Integer.parseInt(d1)) {
                        age--;
                    }
                }
            } else if (idCard.length() == 15) { // 15位身份证
                // 15-digit number: two-digit year at 6-7 read as 19xx, month at 8-9, day at 10-11,
                // sex digit at 14.
                String y2 = "19"+idCard.substring(6,8);
                String m2 = idCard.substring(8,10);
                String d2 = idCard.substring(10,12);
                int sex2 = Integer.parseInt(idCard.substring(14,15))%2;
                sex = (sex2 == 0) ? 2 : 1;
                age = Integer.parseInt(y) - Integer.parseInt(y2);
                if (Integer.parseInt(m) < Integer.parseInt(m2)) {
                    age--;
                }else if (Integer.parseInt(m) == Integer.parseInt(m2)) {
                    if (Integer.parseInt(d) < Integer.parseInt(d2)) {
                        age--;
                    }
                }
            }
        }
        return new Pair<>(age,sex);
    }

    /**
     * Resends only the personal fields without showing loading; unlike submitRegistration the
     * invite code comes from the global supplierCd key, and the record id is the stored driverId.
     */
    void updateDriverInfo(){
        HttpApi httpApi = new HttpApi();
        String username = SPUtils.getInstance().getString("userName");
        String name = SPUtils.getInstance().getString(username+"register_name");
        String idCard = SPUtils.getInstance().getString(username+"register_idcard");
        String id = SPUtils.getInstance().getString(username+"register_bianhao");
        // Two photo keys are joined as front,back with a comma into one field; the same pattern is
        // used for the licence and vehicle photos.
        String idCardPictures= SPUtils.getInstance().getString(username+"register_idcard1_pic")+","+SPUtils.getInstance().getString(username+"register_idcard2_pic");
        String cardPictures =SPUtils.getInstance().getString(username+"register_jiazhao1_pic")+","+SPUtils.getInstance().getString(username+"register_jiazhao2_pic");
        String yaoqingma = SPUtils.getInstance().getString("supplierCd");
        Pair<Integer,Integer> ageAndSex = getAgeAndSex(idCard);
        RegisterReqBean bean = new RegisterReqBean();
        bean.setMobile(username);
        bean.setName(name);
        bean.setAge(ageAndSex.first);
        bean.setSex(ageAndSex.second);
        bean.setIdCard(idCard);
        bean.setIdcardPicture(idCardPictures);
        bean.setDriveIdCard(id);
        bean.setDriveLicensePicture(cardPictures);
        bean.setVcode(yaoqingma);
        bean.setqStatus(0);
        bean.setId(SPUtils.getInstance().getLong("driverId"));
        httpApi.request(RequestFactory.create(new RequestAdapter(ApiAction.UPDATE_DRIVER_INFO),bean),new NoContentCallback(this));
    }

    /**
     * pType is sent as the request type and vehicleId is attached only when pType is 2; all other
     * car fields come from the per-user keys saved during registration.
     */
    void addCar(int pType,int vId){
        view.showLoading(true);
        HttpApi httpApi = new HttpApi();
        String userName = SPUtils.getInstance().getString("userName");
        String yaoqingma = SPUtils.getInstance().getString("supplierCd");
        // The stored long id is sent as a string here but as a long in updateDriverInfo.
        String driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        // register_car_type_which is stored as an int and sent as the car model id.
        int type = SPUtils.getInstance().getInt(userName+"register_car_type_which");
        String no = SPUtils.getInstance().getString(userName+"register_car_no");
        String logo = SPUtils.getInstance().getString(userName+"register_car_logo");
        String color = SPUtils.getInstance().getString(userName+"register_car_color");
        String drivingLicensePicture = SPUtils.getInstance().getString(userName+"register_xingshizheng1_pic")+","+SPUtils.getInstance().getString(userName+"register_xingshizheng2_pic");
        String baodanNo = SPUtils.getInstance().getString(userName+"register_baodan");
        String baodanPicture = SPUtils.getInstance().getString(userName+"register_baodan_pic");

        AddCarReqBean reqBean = new AddCarReqBean();
        reqBean.setBrand(logo);
        reqBean.setCarModelId(type);
        reqBean.setColor(color);
        reqBean.setDriverId(driverId);
        reqBean.setInsuranceNo(baodanNo);
        reqBean.setInsurancePicture(baodanPicture);
        reqBean.setDrivingLicensePicture(drivingLicensePicture);
        reqBean.setVehicleNo(no);
        reqBean.setType(pType);
        reqBean.setVcode(yaoqingma);
        if (pType == 2){
            reqBean.setVehicleId(vId);
        }
        httpApi.request(RequestFactory.create(new RequestAdapter(ApiAction.ADD_CAR),reqBean),new NoContentStrictCallback(this));
    }

    /**
     * Sends personal and car details together in one request; the invite code is the per-user
     * register_yaoqingma value and the isRandomSupplier flag is forwarded as stored.
     */
    void submitRegistration(){
        view.showLoading(true);
        String username = SPUtils.getInstance().getString("userName");
        String name = SPUtils.getInstance().getString(username+"register_name");
        String idCard = SPUtils.getInstance().getString(username+"register_idcard");
        String id = SPUtils.getInstance().getString(username+"register_bianhao");
        String idCardPictures= SPUtils.getInstance().getString(username+"register_idcard1_pic")+","+SPUtils.getInstance().getString(username+"register_idcard2_pic");
        String cardPictures =SPUtils.getInstance().getString(username+"register_jiazhao1_pic")+","+SPUtils.getInstance().getString(username+"register_jiazhao2_pic");
        String yaoqingma = SPUtils.getInstance().getString(username+"register_yaoqingma");
        int type = SPUtils.getInstance().getInt(username+"register_car_type_which");
        String no = SPUtils.getInstance().getString(username+"register_car_no");
        String logo = SPUtils.getInstance().getString(username+"register_car_logo");
        String color = SPUtils.getInstance().getString(username+"register_car_color");
        String drivingLicensePicture = SPUtils.getInstance().getString(username+"register_xingshizheng1_pic")+","+SPUtils.getInstance().getString(username+"register_xingshizheng2_pic");
        String baodanNo = SPUtils.getInstance().getString(username+"register_baodan");
        String baodanPicture = SPUtils.getInstance().getString(username+"register_baodan_pic");
        boolean isRandomSupplier = SPUtils.getInstance().getBoolean(username+"isRandomSupplier");
        // Age and sex are derived on the device from the id number rather than entered.
        Pair<Integer,Integer> ageAndSex = getAgeAndSex(idCard);
        RegisterReqBean bean = new RegisterReqBean();
        bean.setMobile(username);
        bean.setName(name);
        bean.setAge(ageAndSex.first);
        bean.setSex(ageAndSex.second);
        bean.setIdCard(idCard);
        bean.setIdcardPicture(idCardPictures);
        bean.setDriveIdCard(id);
        bean.setDriveLicensePicture(cardPictures);
        bean.setVcode(yaoqingma);
        bean.setDriveModel(type);
        bean.setVehicleNo(no);
        bean.setBrand(logo);
        bean.setColor(color);
        bean.setDrivingLicensePicture(drivingLicensePicture);
        bean.setInsuranceNo(baodanNo);
        bean.setInsurancePicture(baodanPicture);
        // Both RegisterReqBean builds in this presenter send qStatus 0.
        bean.setqStatus(0);
        bean.setRandomSupplier(isRandomSupplier);
        HttpApi httpApi = new HttpApi();
        httpApi.request(RequestFactory.create(new RequestAdapter(ApiAction.SUBMIT2REGISTER),bean),new RegisterCallback(this));

    }

    /**
     * Sends the stored mobile number together with the id number to be checked.
     */
    void validateIdcard(String idcard){
        view.showLoading(true);
        String username = SPUtils.getInstance().getString("userName");
        ValidateIdcardBean bean = new ValidateIdcardBean(username,idcard);
        HttpApi httpApi = new HttpApi();
        httpApi.request(RequestFactory.create(new RequestAdapter(ApiAction.VALIDATE_IDCARD),bean),new SimpleResponseWithCodeCallback(this));
    }

    /**
     * The request bean is built by the caller and sent unchanged.
     */
    void getRegistSupplierCode(RegistWithCityIdReqBean reqBean){
        view.showLoading(true);
        HttpApi httpApi = new HttpApi();
        httpApi.request(RequestFactory.create(new RequestAdapter(ApiAction.GET_REGIST_SUPPLIER_CODE),reqBean),new RegistWithCityIdCallback(this));
    }

    /**
     * The code is wrapped in a CheckSVcodeReqBean and the reply goes to SimpleResponseCallback.
     */
    void checkSvCode(String vCode){
        view.showLoading(true);
        HttpApi httpApi = new HttpApi();
        RequestAdapter requestAdapter = new RequestAdapter(ApiAction.CHECK_SVODE);
        CheckSVcodeReqBean reqBean = new CheckSVcodeReqBean();
        reqBean.setVcode(vCode);
        httpApi.request(RequestFactory.create(requestAdapter,reqBean),new SimpleResponseCallback(this));
    }
}
