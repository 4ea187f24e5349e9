/*
 * Sends the driver screen's network requests and sends each result back to the DriverView. Every
 * public method builds a new HttpApi, a RequestAdapter for one ApiAction and a NetRequest. It then
 * passes a callback object from this package that holds this presenter and calls getView() when
 * the framework reports the outcome. Three of the five methods put the view into its loading state
 * before sending; loading the on/off status and uploading locations send without it.
 */
package com.qualerel.cardriver.mvp;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.beans.JourneySubmitLocationBean;
import com.qualerel.cardriver.mvp.driver.DriverBasePresenter;
import com.qualerel.cardriver.mvp.driver.DriverView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.DrivingReqBean;
import com.qualerel.cardriver.net.reqbeans.JourneyUpdateStatusReqBody;
import com.qualerel.cardriver.net.reqbeans.OrderDetailReqBody;
import com.qualerel.cardriver.net.reqbeans.PinCheUpdateSeqReqBody;
import com.qualerel.cardriver.net.reqbeans.SubmitLoactionReqBody;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.cardriver.net.resbeans.OrderDetailResBody;

import net.rentarex.NetRequest;
import net.rentarex.RequestAdapter;
import net.rentarex.RequestFactory;

import java.util.ArrayList;

public class DriverPresenter extends DriverBasePresenter {

    private Context context;

    public DriverPresenter(DriverView view, Context context) {
        super(view);
        this.context = context;
    }


    /**
     * 获取订单详情
     */
    public void loadOrderDetail(OrderDetailReqBody body) {
        // Loading is shown before the request goes out. OrderDetailCallback later hands the parsed
        // OrderDetailResBody and the response time to showOrderDetail, or a description to
        // showError.
        getView().showLoading(true);
        HttpApi api = new HttpApi();
        RequestAdapter adapter = new RequestAdapter(ApiAction.GET_ORDER_DETAIL);
        NetRequest request = new NetRequest(adapter, body, OrderDetailResBody.class);
        api.request(request, new OrderDetailCallback(this));
    }

    /**
     * 获取上下班状态
     */
    public void loadDrivingStatus() {
        // The driver's identity comes from values saved in SPUtils, not from arguments. driverId
        // is stored as a long and sent as its decimal string, so a missing key sends whatever
        // default getLong returns.
        String driverId = String.valueOf(SPUtils.getInstance().getLong("driverId"));
        String supplierCd = SPUtils.getInstance().getString("supplierCd");
        String deviceId = SPUtils.getInstance().getString("deviceId");
        String userName = SPUtils.getInstance().getString("userName");
        RequestAdapter adapter = new RequestAdapter(ApiAction.DRIVER_SERVICE);
        // The values go to DrivingReqBean in this order: supplierCd, userName, deviceId, driverId,
        // then the constant 2, which is the same on every call.
        DrivingReqBean body = new DrivingReqBean(supplierCd, userName, deviceId, driverId, 2);
        // Unlike the other methods, this request is built through RequestFactory without a
        // response class; OnOffCallback parses OnOrOffResBean itself.
        NetRequest netRequest = RequestFactory.create(adapter, body);
        HttpApi api = new HttpApi();
        api.request(netRequest, new OnOffCallback(this));
    }

    /**
     * 更新拼车序号
     */
    public void updatePinCheSeq(PinCheUpdateSeqReqBody body) {
        // Loading is shown first. PinCheSeqCallback hands the parsed NoContentResBody to
        // onPinCheSeqUpdated, or a description to showError.
        getView().showLoading(true);
        HttpApi api = new HttpApi();
        RequestAdapter adapter = new RequestAdapter(ApiAction.UPDATE_PINCHE_SEQ);
        NetRequest request = new NetRequest(adapter, body, NoContentResBody.class);
        api.request(request, new PinCheSeqCallback(this));
    }

    /**
     * 上报地址
     */
    public void submitLocations(ArrayList<JourneySubmitLocationBean> beans) {
        // No loading state is shown, so the view is left alone until LocationCallback reports an
        // error path.
        HttpApi api = new HttpApi();
        RequestAdapter adapter = new RequestAdapter(ApiAction.UPDATE_LOCATION);
        SubmitLoactionReqBody body = new SubmitLoactionReqBody();
        // The location list is converted to JSON before sending and travels as a single trailArr
        // field.
        body.trailArr = new Gson().toJson(beans);
        // No response class is given here; LocationCallback parses NoContentResBody from the
        // JsonResponse itself.
        NetRequest request = new NetRequest(adapter, body);
        api.request(request, new LocationCallback(this));
    }


    /**
     * 更新订单状态
     */
    public void updateOrderStatus(JourneyUpdateStatusReqBody body) {
        // Loading is shown first, and OrderStatusCallback passes the parsed body to
        // onOrderStatusUpdated.
        getView().showLoading(true);
        HttpApi api = new HttpApi();
        RequestAdapter adapter = new RequestAdapter(ApiAction.UPDATE_ORDER_STATUS);
        NetRequest request = new NetRequest(adapter, body, NoContentResBody.class);
        api.request(request, new OrderStatusCallback(this));
    }


}
