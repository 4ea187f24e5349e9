/*
 * Shows one titled group of stored push notifications inside a sectioned RecyclerView, each row a
 * card in a sliding view whose delete button removes the notification from the database and from
 * the list. Binding parses each notification's custom JSON content to look up a type title, and
 * fills the title, content and hour-minute time only when they are non-empty. The section is the
 * sliding listener for every row and remembers the one row whose menu is open, so opening a
 * different row's menu closes the previous one.
 */
package com.qualerel.cardriver.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import lib.core.track.Analytics;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.qualerel.cardriver.R;
import com.qualerel.cardriver.beans.XgCustomContentBean;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.XGNotification;
import com.qualerel.cardriver.tools.utils.ClickUtils;
import com.qualerel.cardriver.widget.SlidingButtonView;
import com.umeng.analytics.MobclickAgent;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.List;

/**
 * 消息通知分组，条目可侧滑删除
 */

public class NotificationSection extends Section implements SlidingButtonView.SlidingButtonListener{
    private String header;
    private List<XGNotification> notifications;
    /**
     * Row whose sliding menu is currently open, or null when none is; set by onMenuIsOpen and
     * cleared by closeMenu.
     */
    private SlidingButtonView openedButton;
    /**
     * Outer adapter that holds this section; a delete refreshes all of it, not just this section.
     */
    private SectionedRecyclerViewAdapter adapter;
    public NotificationSection(SectionedRecyclerViewAdapter adapter, String header, List<XGNotification> notifications) {
        super(new SectionParameters.Builder(2131493025)
                .headerResourceId(2131493110).build());
        this.adapter = adapter;
        this.header = header;
        this.notifications = notifications;
    }

    /**
     * Expects a remembered open menu because it dereferences openedButton; onMenuOpened checks
     * hasOpenMenu before calling it.
     */
    private void closeMenu() {
        openedButton.closeMenu();
        openedButton = null;
    }

    private boolean hasOpenMenu() {
        return openedButton != null;
    }

    @Override
    public int getContentItemsTotal() {
        // Count follows the live list, so a removed notification drops out of the section on the
        // next refresh.
        return notifications.size();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        XGNotification notification = notifications.get(position);
        // custom_content is JSON mapped to XgCustomContentBean and parsed again on every bind; its
        // msgtype selects the type title below.
        XgCustomContentBean customContentBean = new Gson().fromJson(notification.getCustom_content(),XgCustomContentBean.class);
        ContentViewHolder holder = (ContentViewHolder) viewHolder;
        holder.hintView.setVisibility(View.INVISIBLE);
        holder.card.getLayoutParams().width = ScreenUtils.getScreenWidth();
        holder.card.setOnClickListener(view -> {

        });
        // When the title lookup is empty the text view is left unchanged rather than cleared.
        if(EmptyUtils.isNotEmpty(ClickUtils.getMessageTitle(customContentBean.getMsgtype()))){
            holder.typeText.setText(ClickUtils.getMessageTitle(customContentBean.getMsgtype()));
        }
        if(EmptyUtils.isNotEmpty(notification.getContent())){
            holder.contentText.setText(notification.getContent());
        }
        if(EmptyUtils.isNotEmpty(ClickUtils.formatHourMinute(notification.getUpdate_time()))){
            holder.timeText.setText(ClickUtils.formatHourMinute(notification.getUpdate_time()));
        }
        // Order matters: the database delete reads the entity from the list before it is removed
        // at the same position, then the whole adapter refreshes, the open menu closes and the tap
        // is logged to two analytics services.
        holder.deleteButton.setOnClickListener(view -> {
            DbSessionManager.getSession().delete(notifications.get(position));
            notifications.remove(position);
            adapter.notifyDataSetChanged();
            closeMenu();
            Analytics.getInstance(Utils.getApp()).trackEvent(ActivityUtils.getTopActivity(),"onClick","消息Item删除");
            MobclickAgent.onEvent(Utils.getApp(),"消息Item删除");
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.titleText.setText(header);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ContentViewHolder(view);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;

        HeaderViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
        }
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private SlidingButtonView slidingButton;
        private CardView card;
        private TextView deleteButton;
        private TextView typeText;
        private TextView contentText;
        private TextView timeText;
        private TextView hintView;

        ContentViewHolder(View view) {
            super(view);
            slidingButton = view.findViewById(R.id.sliding_button_view);
            // Registering the section on each holder sends every row's menu events to onMenuIsOpen
            // and onMenuOpened, which share openedButton.
            slidingButton.setSlidingButtonListener(NotificationSection.this);
            card = view.findViewById(R.id.card_container);
            deleteButton = view.findViewById(2131297054);
            typeText = view.findViewById(2131297170);
            contentText = view.findViewById(2131297096);
            timeText = view.findViewById(2131297153);
            deleteButton = view.findViewById(2131297054);
            hintView = view.findViewById(2131297082);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        //记录当前打开菜单的条目
        openedButton= (SlidingButtonView) view;
    }

    /**
     * Closes another row's still-open menu when a new one opens, keeping at most one delete button
     * showing; opening the same row again leaves it as is.
     */
    @Override
    public void onMenuOpened(SlidingButtonView slidingButtonView) {
        if (hasOpenMenu() && openedButton != slidingButtonView) {
            closeMenu();
        }
    }
}
