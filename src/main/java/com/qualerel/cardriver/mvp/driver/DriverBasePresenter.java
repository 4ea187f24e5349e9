/*
 * Fixes the base presenter's view type to DriverView, so getView returns a DriverView without any
 * cast.
 */
package com.qualerel.cardriver.mvp.driver;

import com.qualerel.cardriver.mvp.base.BasePresenter;

public abstract class DriverBasePresenter extends BasePresenter<DriverView> {
    public DriverBasePresenter(DriverView view) {
        super(view);
    }

}
