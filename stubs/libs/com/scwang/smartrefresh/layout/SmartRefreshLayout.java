package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Stand-in for SmartRefreshLayout 1.x (1.x is not served by any registry; the served 2.x needs the
 * pre-AndroidX support library): the 1.x names over AndroidX's SwipeRefreshLayout.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Named in full: SwipeRefreshLayout's own OnRefreshListener would shadow an import.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private ClassicsHeader refreshHeader;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        refreshHeader = header;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /** Shows the spinner and calls the listener, as a pull would; false while a refresh runs. */
    @Override
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        // Unlike SmartRefreshLayout, which first animates its header down and calls the listener
        // when that animation ends, this stub shows the spinner and calls the listener at once, on
        // the calling thread.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }
}
