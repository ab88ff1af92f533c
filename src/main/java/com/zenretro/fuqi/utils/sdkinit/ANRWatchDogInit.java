/*
 * Starts one ANRWatchDog thread per process that logs main-thread stalls instead of crashing;
 * calls to init after the first do nothing.
 */
package com.zenretro.fuqi.utils.sdkinit;

import android.util.Log;

import com.github.anrwatchdog.ANRWatchDog;

/**
 * ANR监控初始化：主线程卡顿时只记录日志，不让进程崩溃
 */
public final class ANRWatchDogInit {

    private static final String TAG = "ANRWatchDog";

    /**
     * 每个进程只启动一个监控线程
     */
    private static ANRWatchDog sANRWatchDog;

    private ANRWatchDogInit() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init() {
        if (sANRWatchDog != null) {
            return;
        }
        // Because a listener is supplied, a detected stall is only logged under the "ANRWatchDog"
        // tag.
        sANRWatchDog = new ANRWatchDog()
                .setReportMainThreadOnly()
                .setANRListener(error -> Log.e(TAG, "ANR detected", error));
        // 不阻止进程退出
        sANRWatchDog.setDaemon(true);
        // setDaemon has to come before start, because Thread rejects it once the thread is
        // running.
        sANRWatchDog.start();
    }
}
