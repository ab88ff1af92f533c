// Stand-in for XUtil's XUtil: the application context and the tracked activities.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xutil.app.ActivityLifecycleHelper;

public final class XUtil {
    private static Application context;
    private static ActivityLifecycleHelper activityLifecycleHelper;

    private XUtil() {
    }

    public static void init(Application application) {
        context = application;
        activityLifecycleHelper = new ActivityLifecycleHelper();
        application.registerActivityLifecycleCallbacks(activityLifecycleHelper);
    }

    public static Context getContext() {
        return context;
    }

    public static void exitApp() {
        // This stub only finishes the tracked activities, while XUtil's exitApp also ends the
        // process.
        activityLifecycleHelper.finishAllActivity();
    }

    public static ActivityLifecycleHelper getActivityLifecycleHelper() {
        return activityLifecycleHelper;
    }
}
