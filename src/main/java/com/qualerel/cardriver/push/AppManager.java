package com.qualerel.cardriver.push;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 用    途: Activity栈管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activities = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
