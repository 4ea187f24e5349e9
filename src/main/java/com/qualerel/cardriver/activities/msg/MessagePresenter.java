/*
 * Loads the current account's stored notifications from the local greenDAO database and gives the
 * view either the empty state or a sectioned adapter with one section per relative-date label. The
 * query runs synchronously on the calling thread, newest update time first, and sections follow
 * that order, so they appear newest first.
 */
package com.qualerel.cardriver.activities.msg;

import com.blankj.utilcode.util.SPUtils;
import com.qualerel.cardriver.adapters.NotificationSection;
import com.qualerel.cardriver.database.DbSessionManager;
import com.qualerel.cardriver.db.beans.XGNotification;
import com.qualerel.cardriver.db.beans.XGNotificationDao;
import com.qualerel.cardriver.mvp.base.BasePresenter;
import com.qualerel.cardriver.mvp.base.BaseView;
import com.qualerel.cardriver.tools.utils.ClickUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

class MessagePresenter extends BasePresenter<BaseView> {

    private MessageView messageView;

    MessagePresenter(BaseView view) {
        super(view);
        // The view passed in must also implement MessageView, or this cast throws
        // ClassCastException.
        this.messageView = (MessageView) view;
    }

    void loadMessages() {
        String userAccount = SPUtils.getInstance().getString("nowAccount");

        final SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        QueryBuilder<XGNotification> qb = DbSessionManager.getSession().getXGNotificationDao().queryBuilder();
        qb.where(XGNotificationDao.Properties.UserAccount.eq(userAccount));
        qb.orderDesc(XGNotificationDao.Properties.Update_time);
        List<XGNotification> list = qb.list();
        if (list.isEmpty()) {
            messageView.showEmpty("消息数据为空");// 一个消息都没有 显示空视图
            return;
        } else {
            // Example: labels A, A, B in query order give dates [A, B] and two sections holding
            // two notifications and one.
            List<String> dates = distinctDates(list);
            // 根据日期分类显示，生成间隔头后，根据日期过滤消息，并添加到适配器中
            for (String date : dates) {
                if (dates.isEmpty()) continue;
                List<XGNotification> mos = filterByDate(date, list);
                sectionAdapter.addSection(new NotificationSection(sectionAdapter, date, mos));
            }
        }
        messageView.showList();
        // showList runs before the adapter is attached, and each load builds a fresh adapter that
        // replaces the previous one.
        messageView.showAdapter(sectionAdapter);
    }

    // 过滤出当前日期的消息
    private List<XGNotification> filterByDate(String date, List<XGNotification> list) {
        // Scans the whole list once per date, so the cost grows with dates times notifications;
        // null entries are skipped.
        List<XGNotification> notifications = new ArrayList<>();

        for (XGNotification n : list) {
            if (n == null) continue;
            if (date.equals(ClickUtils.formatRelativeDate(n.getUpdate_time()))) {
                notifications.add(n);
            }
        }

        return notifications;
    }

    // 获取去重后日期
    private List<String> distinctDates(List<XGNotification> list) {
        // A list checked with contains keeps first-seen order, so the labels stay in the query's
        // newest-first order.
        List<String> dates = new ArrayList<>();

        for (XGNotification n : list) {
            if (n == null) continue;
            // 如果没有包含此日期，则加入日期集合
            if (!dates.contains(ClickUtils.formatRelativeDate(n.getUpdate_time()))) {
                dates.add(ClickUtils.formatRelativeDate(n.getUpdate_time()));
            }
        }

        return dates;
    }
}
