package com.jalverex.ai;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsInitializer;
import app.util.CacheUtils;
import app.util.LogAgentUtils;

/**
 * The manifest's application class: keeps the application context for the singletons that read
 * it before any screen exists, and the list of open activities that BaseActivity registers.
 */
public class MyApplication extends Application {

    private static Context appContext;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        LogAgentUtils.INSTANCE.init();
        // The user agreed to the privacy terms on an earlier start.
        if (!(Boolean) CacheUtils.get(this, "is_first_entry", true)) {
            initSDK();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Starts the SDKs that wait for the user's consent to the privacy terms.
     */
    public static void initSDK() {
        new AnalyticsInitializer().UMinit(appContext);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, which ends the app.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
