package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push (not served by any registry): the result of an XG operation such as
 * registration.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
