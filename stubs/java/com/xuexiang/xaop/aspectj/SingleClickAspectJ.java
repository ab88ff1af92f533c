// Stand-in for XAOP's SingleClickAspectJ: proceeds unless the same join point ran within the last 1000 ms.
package com.xuexiang.xaop.aspectj;

import android.os.SystemClock;

import com.xuexiang.xaop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;
import java.util.List;

public class SingleClickAspectJ {
    private static final long INTERVAL = 1000;
    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();

    private List<Object> lastJoinPoint;
    private long lastTime;

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        // Same method on the same object with the same arguments (e.g. the clicked view).
        List<Object> current = Arrays.asList(joinPoint.getStaticPart(), joinPoint.getThis(), Arrays.asList(joinPoint.getArgs()));
        long now = SystemClock.uptimeMillis();
        if (current.equals(lastJoinPoint) && now - lastTime < INTERVAL) {
            return null;
        }
        lastJoinPoint = current;
        lastTime = now;
        return joinPoint.proceed();
    }
}
