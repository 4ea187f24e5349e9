/*
 * Defines what the driver screen must implement to receive results from DriverPresenter's
 * callbacks. These are order detail, error text, PinChe sequence and order status updates, and the
 * on/off-duty outcome, with the loading toggle inherited through LoadingView.
 */
package com.qualerel.cardriver.mvp.driver;

import com.qualerel.cardriver.mvp.base.BaseView.LoadingView;
import com.qualerel.cardriver.net.resbeans.NoContentResBody;
import com.qualerel.cardriver.net.resbeans.OnOrOffResBean;
import com.qualerel.cardriver.net.resbeans.OrderDetailResBody;

public interface DriverView extends LoadingView {
    void showOrderDetail(OrderDetailResBody body, String rspTime);
    void showError(String error);
    void onPinCheSeqUpdated(NoContentResBody body);
    void onOrderStatusUpdated(NoContentResBody body);
    void onOnOffSuccess(OnOrOffResBean body);
    void onOnOffFailed();
}
