/*
 * Keeps the view given at construction and hands it out through getView for callbacks to report
 * results to.
 */
package com.qualerel.cardriver.mvp.base;

public abstract class BasePresenter<V extends BaseView> {
    V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

}
