// Stand-in for XUtil's ActivityUtils: starts an activity from the current one, or from the app in a new task.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean startActivity(Class<? extends Activity> cls) {
        Context context = XUtil.getActivityLifecycleHelper().getCurrentActivity();
        Intent intent = new Intent();
        if (context == null) {
            context = XUtil.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent.setClass(context, cls));
        return true;
    }
}
