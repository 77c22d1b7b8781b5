/*
 * Looks up setRemoveOnCancelPolicy by reflection once, when the class loads, and keeps the Method.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, or null where the runtime lacks it.
 */
public abstract class ExecutorReflection {
    public static final Method setRemoveOnCancelPolicy = find();

    static Method find() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable t) {
            // Any failure, errors included, leaves the field null instead of failing class
            // loading.
            return null;
        }
    }
}
