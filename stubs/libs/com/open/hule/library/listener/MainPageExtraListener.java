package com.open.hule.library.listener;

/**
 * Stand-in for the AppUpdate library (published only on jitpack, not served here): what the
 * updater asks of the page that started it.
 */
public interface MainPageExtraListener {

    /** The user declined a forced update. */
    void forceExit();

    /** Android O+: the app may not install packages yet; ask for it, then call installAppAgain. */
    void applyAndroidOInstall();
}
