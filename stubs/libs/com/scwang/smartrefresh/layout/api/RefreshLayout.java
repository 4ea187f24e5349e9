package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (1.x is not served by any registry; the served
 * 2.x needs the pre-AndroidX support library): the refresh calls the app makes on its layout.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    boolean autoRefresh();
}
