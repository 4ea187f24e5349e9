/*
 * Holds, for the whole process, which backend environment the app uses, persisted in SPUtils under
 * "curr_environment". The stored code is read once by the constructor, when getInstance first
 * loads the holder class. After that the setters update both the stored code and the in-memory
 * flags. The URL and name getters check pre-release first, then QA, and fall back to production
 * for every other state, including when no flag is set.
 */
package com.qualerel.cardriver.push;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * At most one of the three flags is true, because the constructor sets one at most and each setter
 * clears the other two.
 */
public class EnvironmentConfig {

    // 正式环境
    private boolean production = false;
    // 预生产环境
    private boolean preRelease = false;
    // QA环境
    private boolean qa = false;

    private EnvironmentConfig() {
        // The environment persisted by the setters is read back at start.
        switch (SPUtils.getInstance().getInt("curr_environment")) {
            // Codes 1, 2 and 3 match those the setters write; any other value leaves all flags
            // false, which the getters treat like production.
            case 1:
                production = true;
                break;
            case 2:
                preRelease = true;
                break;
            case 3:
                qa = true;
                break;
            default:
                break;
        }
    }

    public static EnvironmentConfig getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * With no flag set, the production name is returned even though isProduction is false.
     */
    public String getEnvironmentName() {
        if (isPreRelease()) {
            return "预发环境";
        } else if (isQa()) {
            return "QA环境";
        }
        return "正式环境";
    }

    public String getApiBaseUrl() {
        // A base URL set under "api_base_url" (such as the local backend replacement) takes the
        // place of the environment's host.
        String baseUrl = SPUtils.getInstance().getString("api_base_url");
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        if (isPreRelease()) {
            return "https://api.pre.example/";
        } else if (isQa()) {
            return "https://api.qa.example/";
        }
        return "https://api.example/";
    }

    public String getDriverUrl() {
        if (isPreRelease()) {
            return "https://web.pre.example/marketing/offline_carpools_driver";
        } else if (isQa()) {
            return "https://web.qa.example/marketing/offline_carpools_driver";
        }
        return "https://web.example/marketing/offline_carpools_driver";

    }


    public String getAwardUrl() {
        if (isPreRelease()) {
            return "https://web.pre.example/marketing/offline_carpools_award";
        } else if (isQa()) {
            return "https://web.qa.example/marketing/offline_carpools_award";
        }
        return "https://web.example/marketing/offline_carpools_award";
    }

    public boolean isPreRelease() {
        return preRelease;
    }

    public boolean isQa() {
        return qa;
    }


    public boolean isProduction() {
        return production;
    }

    public void setQa(boolean qa) {

        // The code is written only when the argument is true (otherwise it is removed), and the
        // other two flags are cleared regardless.
        if (qa) {
            SPUtils.getInstance().put("curr_environment",3);
        } else {
            SPUtils.getInstance().remove("curr_environment");
        }

        this.qa = qa;
        this.production = false;
        this.preRelease = false;

    }

    public void setPreRelease(boolean preRelease) {

        // As with setQa, false removes the stored code, so after a restart no flag is set and the
        // production hosts are used.
        if (preRelease) {
            SPUtils.getInstance().put("curr_environment",2);
        } else {
            SPUtils.getInstance().remove("curr_environment");
        }

        this.preRelease = preRelease;
        this.production = false;
        this.qa = false;

    }

    public void setProduction(boolean production) {

        // Code 1 is stored whatever the argument is, while the flag follows the argument. After
        // setProduction(false), for example, all flags are false now but production comes back on
        // the next start.
        SPUtils.getInstance().put("curr_environment",1);

        this.production = production;
        this.preRelease = false;
        this.qa = false;
    }

    /**
     * The instance is created when this class is first loaded by getInstance, and JVM class
     * initialisation makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static EnvironmentConfig instance = new EnvironmentConfig();
    }
}
