/*
 * Callbacks MessagePresenter uses to show the empty state, or the list and its sectioned adapter,
 * plus the loading indicator.
 */
package com.qualerel.cardriver.activities.msg;

import com.qualerel.cardriver.mvp.base.BaseView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

interface MessageView extends BaseView.LoadingView {
    void showAdapter(SectionedRecyclerViewAdapter adapter);

    void showEmpty(String s);

    void showList();
}
