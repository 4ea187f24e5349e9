/*
 * Marker view type carrying only the loading callbacks from BaseView.LoadingView.
 */
package com.qualerel.cardriver.activities.orders;

import com.qualerel.cardriver.mvp.base.BaseView;

public interface OrdersView extends BaseView.LoadingView {
}
