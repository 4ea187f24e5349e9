package lib.core.track;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the in-house analytics SDK (not served by any registry): the event and page
 * tracker. Calls are fire-and-forget and nothing is sent; only the current page name is kept
 * in memory.
 */
public class Analytics {

    private static volatile Analytics instance;

    private volatile String pageName;

    public static Analytics getInstance(Context context) {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    /** Device and location facts for the session events. */
    public static void track(TrackInfo info) {
    }

    public static Session forActivity(Activity activity) {
        return new Session();
    }

    public void init() {
    }

    public void track(String eventId, String value) {
    }

    public void trackPage(String pageName) {
        this.pageName = pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void trackEvent(String eventId) {
    }

    public void trackEvent(Activity activity, String type, String message) {
    }

    public void logEvent(Activity activity, String type, String message) {
    }

    public void trackEventParam(Activity activity, String type, String action, String key,
                                String value) {
    }

    public void trackAction(String action) {
    }

    /** An activity's session: started, stopped and released with it. */
    public static class Session {

        public void start() {
        }

        public void stop() {
        }

        public void release() {
        }
    }
}
