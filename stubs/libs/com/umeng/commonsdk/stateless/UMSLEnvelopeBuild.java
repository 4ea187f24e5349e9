package com.umeng.commonsdk.stateless;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK (a remote service; the project keeps a plain stand-in): only
 * the context field the app writes.
 */
public class UMSLEnvelopeBuild {

    public static Context mContext;
}
