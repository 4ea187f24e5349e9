/*
 * Shows the push message list: each time the screen resumes it shows the loading indicator and
 * asks MessagePresenter to reload, and the presenter answers with showEmpty, or with showList
 * followed by showAdapter. ButterKnife.bind in onCreate runs MessageActivity_ViewBinding, which
 * fills the three view fields and sends back-image clicks to doClick.
 */
package com.qualerel.cardriver.activities.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.core.track.Analytics;

import butterknife.ButterKnife;

import com.qualerel.cardriver.BaseActivity;
import com.qualerel.cardriver.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * 消息推送列表页
 */
public class MessageActivity extends BaseActivity implements MessageView {

    RecyclerView recyclerView;
    TextView tvTitle;
    TextView tvNoMsg;

    private MessagePresenter presenter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading(true);
        // onCreate runs before onResume, so the presenter exists here; the list is rebuilt on
        // every return to the foreground.
        presenter.loadMessages();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        pageName = getString(R.string.message_center);
        Analytics.getInstance(this).trackPage(pageName);
        initTitle();

        presenter = new MessagePresenter(this);
    }

    private void initTitle() {
        tvTitle.setText(R.string.message_center);
    }

    @Override
    public void showAdapter(SectionedRecyclerViewAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void doClick(View view) {
        onBackPressed();
    }

    @Override
    public void showEmpty(String s) {
        showLoading(false);
        // INVISIBLE keeps the list's layout space while the no-message text shows; the message
        // argument is not displayed.
        recyclerView.setVisibility(View.INVISIBLE);
        tvNoMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList() {
        showLoading(false);
        recyclerView.setVisibility(View.VISIBLE);
        tvNoMsg.setVisibility(View.INVISIBLE);
    }
}
