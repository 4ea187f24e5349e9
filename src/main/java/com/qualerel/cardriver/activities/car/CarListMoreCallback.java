/*
 * Receives the reply to a next-page car list request. A good reply advances the presenter's page
 * index, appends the new cars to its shared items list and redraws. Failures reach the view only
 * through load-more or error calls, and each is skipped once the view is detached.
 */
package com.qualerel.cardriver.activities.car;

import com.qualerel.cardriver.net.resbeans.CarListResBean;
import com.qualerel.netframe.entity.CancelInfo;
import com.qualerel.netframe.entity.ErrorInfo;
import com.qualerel.netframe.entity.JsonResponse;
import com.qualerel.netframe.entity.RequestInfo;

import net.rentarex.RequestListener;

import java.util.List;

class CarListMoreCallback implements RequestListener {
  final CarListPresenter presenter;
  
  CarListMoreCallback(CarListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(JsonResponse response, RequestInfo requestInfo) {
    CarListResBean resBean = response.getResponseBody(CarListResBean.class);
    // A null, unsuccessful or data-less reply ends load-more without touching pageIndex, so the
    // same page number would be asked for again.
    if (resBean == null || !resBean.isSuccess() || resBean.getData() == null) {
      if (presenter.view3 == null) {
        return;
      }
      presenter.view3.setLoadMoreFinished(true);
      return;
    }
    // Advancing before reading the list means an empty page still moves the index, so the next
    // loadMore asks for the page after it.
    presenter.pageIndex++;
    // getData() was null-checked above, as in the first-page callback.
    List<CarListResBean.DataBean.ListBean> list = resBean.getData().getList();
    if (!list.isEmpty()) {
      presenter.items.addAll(list);
    }
    presenter.showItems(presenter.items);
    if (presenter.view3 == null) {
      return;
    }
    // An empty page marks loading as finished; a page with 5 cars keeps load-more open.
    presenter.view3.setLoadMoreFinished(list.isEmpty());
  }

  @Override
  public void onSuccess(JsonResponse response, RequestInfo requestInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showError(response.getHeader().getRspDesc());
  }

  @Override
  public void onError(ErrorInfo errorInfo, RequestInfo requestInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showError(errorInfo.getDesc());
  }

  @Override
  public void onCancel(CancelInfo cancelInfo) {
    if (presenter.view3 == null) {
      return;
    }
    presenter.view3.showError(cancelInfo.getDesc());
  }

}
