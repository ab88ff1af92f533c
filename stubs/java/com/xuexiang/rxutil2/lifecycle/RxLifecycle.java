// Stand-in for RxUtil2's RxLifecycle: nothing is injected; requests here are not bound to the activity's lifecycle.
package com.xuexiang.rxutil2.lifecycle;

import android.app.Activity;

public final class RxLifecycle {

    private RxLifecycle() {
    }

    public static Object injectRxLifecycle(Activity activity) {
        return activity;
    }
}
