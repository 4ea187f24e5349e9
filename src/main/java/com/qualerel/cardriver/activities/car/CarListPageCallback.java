/*
 * Receives the first-page reply after a refresh. It records the server's page count, tells the
 * view whether more pages exist, then replaces the presenter's items with this page and redraws. A
 * failed reply shows an error and empties the list. Transport errors and cancels show a refresh
 * error that also says whether the list is empty.
 */
package com.qualerel.cardriver.activities.car;

import com.qualerel.cardriver.net.resbeans.CarListResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

import java.util.List;

class CarListPageCallback implements RequestListener {
  final CarListPresenter presenter;
  
  CarListPageCallback(CarListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo requestInfo) {
    CarListResBean resBody = response.getResponseBody(CarListResBean.class);
    if (resBody != null && resBody.isSuccess() && resBody.getData() != null) {
      CarListResBean.DataBean data = resBody.getData();
      // Example: with pageIndex 1 and 3 pages, hasMore is true; with a single page, it is false.
      presenter.totalPages = data.getPages();
      if (presenter.pageIndex < presenter.totalPages) {
        presenter.hasMore = true;
      } else {
        presenter.hasMore = false;
      }
      if (presenter.view3 == null) {
        return;
      }
      presenter.view3.showLoadMoreState(presenter.hasMore, 0);
      // The increment follows the view check, so pageIndex moves to 2 only while a view is
      // attached; loadMore then asks for page 2.
      presenter.pageIndex++;
      // Clearing before adding makes this reply replace, not extend, whatever earlier pages left
      // in items.
      presenter.clearItems();
      List<CarListResBean.DataBean.ListBean> list = data.getList();
      if (!list.isEmpty()) {
        presenter.items.addAll(list);
      }
      presenter.showItems(presenter.items);
    } else {
      if (presenter.view3 == null) {
        return;
      }
      // Reached also when resBody is null, in which case the header description is shown instead.
      if (resBody != null) {
        presenter.view3.showErrorWithCode(resBody.getMsg(), resBody.getCode());
      } else {
        presenter.view3.showRefreshError(response.getHeader().getRspDesc(), presenter.items.isEmpty());
      }
      // On failure the old rows are dropped, and showItems then reports the list as empty.
      presenter.clearItems();
      presenter.showItems(presenter.items);
    }
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showRefreshError(response.getHeader().getRspDesc(), presenter.items.isEmpty());
  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showRefreshError(errorInfo.getDesc(), presenter.items.isEmpty());
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showRefreshError(cancelInfo.getDesc(), presenter.items.isEmpty());
  }

}
