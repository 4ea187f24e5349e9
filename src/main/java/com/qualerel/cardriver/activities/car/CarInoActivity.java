/*
 * Shows the driver's cars from an adapter received through setAdapter, with paging state reported
 * through showLoadMoreState and setLoadMoreFinished. Row taps and edit taps arrive as RxBus
 * events, and both subscriptions end at DESTROY. Setting the current car takes two steps: the
 * tapped plate waits in pendingVehicleNo, and showErrorWithCode stores it and refreshes when the
 * reply code is "200".
 */
package com.qualerel.cardriver.activities.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.activities.centre_driver.EditCarInfoActivity;
import com.qualerel.cardriver.beans.CarItemEditBean;
import com.qualerel.cardriver.net.resbeans.CarListResBean;
import com.qualerel.cardriver.push.RxBus;
import com.qualerel.cardriver.tools.utils.ToastUtils2;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The driver's cars: paged list, set the current car, edit a car or add one (EditCarInfoActivity).
 */
public class CarInoActivity extends BaseActivity implements CarListView {

  /**
   * Assigned by CarInoActivity_ViewBinding during ButterKnife.bind in onCreate and set back to
   * null by its unbind, so they are usable only in between.
   */
  ImageView ivBackCenterTitle;
  TextView tvCenterTitle;
  TextView addCar;
  RecyclerView rvAllCar;
  TextView emptyTips;

  private CarListPresenter presenter;
  /**
   * Plate sent with the last set-current-car request; stored as "vehicleNo" once it succeeds.
   */
  private String pendingVehicleNo;
  /**
   * Paging gate: false until the presenter reports more pages, and cleared on each request so a
   * burst of scroll events asks for one page only.
   */
  private boolean canLoadMore;

  public void doClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back_center_title:
        finish();
        break;
      case R.id.add_car:
        // type 1 adds a vehicle; the car drafts an edit left behind would fill its form
        String userName = SPUtils.getInstance().getString("userName");
        // Keys are per user, e.g. user "u1" loses "u1register_car_no". With the true flag each
        // removal is committed at once, before the edit screen starts.
        for (String key : new String[]{"car_type", "car_type_which", "car_no", "car_logo", "car_color",
            "baodan", "baodan_pic", "xingshizheng1_pic", "xingshizheng2_pic"}) {
          SPUtils.getInstance().remove(userName + "register_" + key, true);
        }
        Intent intent = new Intent(this, EditCarInfoActivity.class);
        // type 2 is the edit path, started by the CarItemEditBean subscriber below.
        intent.putExtra("type", 1);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_car_info);
    ButterKnife.bind(this);
    pageName = "车辆信息";
    tvCenterTitle.setText("车辆信息");
    rvAllCar.setLayoutManager(new LinearLayoutManager(this));
    presenter = new CarListPresenter(this);
    rvAllCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The next page is asked for once the list cannot scroll further down.
        if (dy > 0 && canLoadMore && !recyclerView.canScrollVertically(1)) {
          // Only downward scrolls count, and clearing the flag first keeps later scroll events
          // idle until the presenter answers.
          canLoadMore = false;
          presenter.loadMore();
        }
      }
    });
    // A tapped row that is not the current car asks to become the current car.
    RxBus.getInstance().toObservable(CarListResBean.DataBean.ListBean.class)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> {
          // A later tap overwrites this, so only the latest request's plate is stored when a "200"
          // reply arrives.
          pendingVehicleNo = bean.getVehicleNo();
          presenter.setCurrentCar(SPUtils.getInstance().getLong("driverId"), bean.getVehicleNo());
        });
    // The edit click has already written the car into the register_* keys RegisterFragment3 reads.
    RxBus.getInstance().toObservable(CarItemEditBean.class)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bean -> {
          Intent intent = new Intent(this, EditCarInfoActivity.class);
          intent.putExtra("type", 2);
          intent.putExtra("vehicleId", bean.getVehicleId());
          intent.putExtra("reason", bean.getVehicleUnauditReason());
          intent.putExtra("count", bean.getVehicleUnauditCount());
          startActivity(intent);
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloaded on every return, so an added or edited car shows up.
    presenter.refresh();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  public void showRefreshError(String message, boolean empty) {
    showLoading(false);
    ToastUtils2.showShort(message);
    showEmptyView(empty);
  }

  @Override
  public void showLoadMoreState(boolean hasMore, int refreshType) {
    showLoading(false);
    // hasMore re-arms the scroll check, so the next bottom scroll asks for another page.
    canLoadMore = hasMore;
  }

  @Override
  public void showErrorWithCode(String message, String errorCode) {
    showLoading(false);
    ToastUtils2.showShort(message);
    // Example: tapping plate A, then a "200" reply, stores A as "vehicleNo", clears the wait and
    // refreshes so that A's row is checked. Any other code, or no pending plate, only shows the
    // message.
    if ("200".equals(errorCode) && pendingVehicleNo != null) {
      SPUtils.getInstance().put("vehicleNo", pendingVehicleNo, true);
      pendingVehicleNo = null;
      presenter.refresh();
    }
  }

  @Override
  public void setAdapter(SectionedRecyclerViewAdapter adapter) {
    rvAllCar.setAdapter(adapter);
  }

  @Override
  public void setLoadMoreFinished(boolean complete) {
    showLoading(false);
    // complete is the inverse of more pages, so a finished list keeps paging off.
    canLoadMore = !complete;
  }

  @Override
  public void showEmptyView(boolean isEmpty) {
    emptyTips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showError(String message) {
    showLoading(false);
    ToastUtils2.showShort(message);
  }
}
