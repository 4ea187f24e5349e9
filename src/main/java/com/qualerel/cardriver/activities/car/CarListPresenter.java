/*
 * Drives the car list screen. It pages through the server's car list, holds the loaded cars in one
 * list shared with its request callbacks, and rebuilds a sectioned RecyclerView adapter from that
 * list. refresh must come first, since its reply sets totalPages, which loadMore needs.
 * setCurrentCar sends a separate request whose reply is reported through the view.
 */
package com.qualerel.cardriver.activities.car;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.api.ApiAction;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.net.HttpApi;
import com.qualerel.cardriver.net.reqbeans.CarListReqBean;
import com.qualerel.cardriver.net.reqbeans.SetCarReqBean;
import com.qualerel.cardriver.net.resbeans.CarListResBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import net.rentarex.NetRequest;
import net.rentarex.RequestAdapter;
import net.rentarex.RequestConfig;
import net.rentarex.RequestFactory;

import java.util.ArrayList;
import java.util.List;

public class CarListPresenter extends BasePresenter<BaseView> {
  /**
   * Set to null by detachView; the request callbacks check it before each view call.
   */
  CarListView view3;
  List<CarListResBean.DataBean.ListBean> items;
  // 请求参数
  private HttpApi api;
  private RequestConfig request;

  int pageIndex;       // 第几页
  private int pageSize;        // 每一页大小
  boolean hasMore;     // 是否还有下一页
  /**
   * Stays 0 until a first-page reply arrives, so a loadMore before refresh finds pageIndex 1 above
   * it and sends nothing.
   */
  int totalPages;     // 总页数
  private String supplierCode; // 供应商Id
  private long driverId;       // 司机Id

  private SectionedRecyclerViewAdapter adapter;

  public CarListPresenter(BaseView view) {
    super(view);
    // The view must implement CarListView, or this cast throws ClassCastException.
    view3 = (CarListView) view;
    initFields();
    adapter = new SectionedRecyclerViewAdapter();
    view3.setAdapter(adapter);
  }

  private void initFields() {
    supplierCode = SPUtils.getInstance().getString("supplierCd");
    driverId = SPUtils.getInstance().getLong("driverId");
    items = new ArrayList<>();
    api = new HttpApi();
    pageIndex = 1;
    pageSize = 20;
  }

  final void clearItems() {
    if (items != null && !items.isEmpty()) {
      items.clear();
    }
  }

  private void requestCarList() {
    getView().showLoading(true);
    request = new RequestAdapter(ApiAction.GET_CAR_LIST);
    CarListReqBean reqBody = new CarListReqBean(pageIndex, pageSize, supplierCode, driverId);
    NetRequest req = RequestFactory.create(request, reqBody);
    api.request(req, new CarListPageCallback(this));
  }

  private void requestCarListMore() {
    getView().showLoading(true);
    request = new RequestAdapter(ApiAction.GET_CAR_LIST);
    CarListReqBean reqBody = new CarListReqBean(pageIndex, pageSize, supplierCode, driverId);
    NetRequest req = RequestFactory.create(request, reqBody);
    api.request(req, new CarListMoreCallback(this));
  }

  public void loadMore() {
    // pageIndex already points at the next page to fetch. With 3 pages, pageIndex 3 requests the
    // last page; at 4, hasMore turns false.
    if (pageIndex <= totalPages) {
      hasMore = true;
      requestCarListMore();
    } else {
      hasMore = false;
    }
    if (view3 == null) {
      return;
    }
    // The load-more state is shown with type 1 even when no request was sent.
    view3.showLoadMoreState(hasMore, 1);
  }

  public void detachView() {
    view3 = null;
  }

  public void refresh() {
    pageIndex = 1;
    requestCarList();
  }

  void setCurrentCar(long id, String no) {
    view3.showLoading(true);
    request = new RequestAdapter(ApiAction.SET_CURRENT_CAR);
    SetCarReqBean reqBody = new SetCarReqBean(id, no);
    NetRequest req = RequestFactory.create(request, reqBody);
    api.request(req, new SetCurrentCarCallback(this));
  }

  /**
   * Sections are removed before the view check, so a detached presenter still leaves the adapter
   * empty.
   */
  final void showItems(List<CarListResBean.DataBean.ListBean> Items) {
    adapter.removeAllSections();
    if (view3 == null) {
      return;
    }
    // The empty flag comes from the items field, not the argument; every caller here passes items
    // itself.
    view3.showEmptyView(items.isEmpty());
    if (Items != null && !Items.isEmpty()) {
      adapter.addSection(new CarListSection(adapter, Items));
    }
    adapter.notifyDataSetChanged();
  }

}
