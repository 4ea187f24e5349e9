/*
 * Base for fragments that passes loading-indicator requests on to the host activity when that host
 * is a BaseActivity.
 */
package com.qualerel.cardriver;

import android.app.Activity;

import com.trello.rxlifecycle3.components.RxFragment;

public abstract class BaseFragment extends RxFragment
{
    public void showLoading(boolean isShow)
    {
        Activity activity = getActivity();
        // With any other host, or with no host because getActivity returned null, showLoading does
        // nothing.
        if (activity instanceof BaseActivity)
        {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.showLoading(isShow);
        }
    }

    public Activity getActivity2()
    {
        return getActivity();
    }
}
