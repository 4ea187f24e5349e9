/*
 * Screen operations called by the car list presenter and its callbacks; showLoadMoreState gets 0
 * after a first-page reply and 1 from loadMore.
 */
package com.qualerel.cardriver.activities.car;

import com.qualerel.cardriver.mvp.base.BaseView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

interface CarListView extends BaseView.LoadingView {

  void showRefreshError(String message, boolean empty);

  void showLoadMoreState(boolean hasMore, int refreshType);

  void showErrorWithCode(String message, String errorCode);

  void setAdapter(SectionedRecyclerViewAdapter adapter);

  void setLoadMoreFinished(boolean complete);

  void showEmptyView(boolean isEmpty);

  void showError(String message);
}
