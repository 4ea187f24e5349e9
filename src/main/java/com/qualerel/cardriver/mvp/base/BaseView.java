/*
 * Base view contract with a loading toggle and an Activity accessor, plus two empty subinterfaces
 * that add no methods.
 */
package com.qualerel.cardriver.mvp.base;

import android.app.Activity;

public interface BaseView {
    void showLoading(boolean loading);
    Activity getActivity2();

    public interface ActivityView extends BaseView {

    }

    public interface LoadingView extends BaseView {

        }
}
