package com.valrolio.videoconferenceonlinemeetings;

import java.util.Arrays;

/**
 * Null-check helpers: the message for a parameter found null, and a stack trace cut to start at the
 * caller of the checking class.
 */
public final class RuntimeHelpers {
    public static String buildNullMessage(String name) {
        return "Parameter specified as non-null is null: " + name;
    }

    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) last = i;
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
