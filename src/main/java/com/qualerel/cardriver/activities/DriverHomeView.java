/*
 * Declares what the presenter and its callbacks can ask of the home screen: wiring the list
 * adapter, loading and paging feedback, the upgrade dialog, notices and service lines, and the
 * outcomes of status, pre-cut-down and order requests.
 */
package com.qualerel.cardriver.activities;

import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.resbeans.GetNoticeResBean;
import com.qualerel.cardriver.net.resbeans.GetServiceLinesResBean;
import com.qualerel.cardriver.net.resbeans.MobileOrderListNewBean;
import com.qualerel.cardriver.net.resbeans.OnOrOffResBean;
import com.qualerel.cardriver.net.resbeans.OrderNumResBean;
import com.qualerel.cardriver.net.resbeans.PreCutDownResBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * 说明：
 * 司机首页的界面接口，定义UI展示的相关方法
 */
interface DriverHomeView extends BaseView.LoadingView {

    void showStatus(String status);

    void stopRefresh();

    /**
     * Receives true when the presenter's stored order list is empty.
     */
    void setEmptyState(boolean orderEmpty);

    void setAdapter(SectionedRecyclerViewAdapter adapter);

    void showOrderAction(final MobileOrderListNewBean order, final String type);

    /**
     * loadNextPage always passes 1 for pages.
     */
    void showLoadMore(boolean hasMore, int pages);

    /**
     * UpgradeCallback passes, in this order, the upgrade type, the download link with its ?v=
     * suffix, the tips, and the latest version number.
     */
    void showUpgradeDialog(String force, String download, String tips, String version);

    void showToast(String message);

    void showNoticeText(String noticeText);

    void showNotices(List<GetNoticeResBean.Data.DataBean> dataBeans);

    void showServiceLines(List<GetServiceLinesResBean.Data.DataBean> data);


    void showOrderNum(OrderNumResBean.ContentBean content);

    void showCount(int count);

    void showLoading2(boolean loading);

    void showTip(String message);

    void showOnOffResult(OnOrOffResBean orBean);

    void showPreCutDown(PreCutDownResBean body);

    void showMessage(String msg);

    void showConfirm(String rspDesc, boolean isSuccess);

    void showFailure(String msg);

    /**
     * ViewOrderCallback passes true only when the reply body's code is exactly "200".
     */
    void showResult(boolean isSuccess,String msg);

    void onLoadFinished(int type);
}
