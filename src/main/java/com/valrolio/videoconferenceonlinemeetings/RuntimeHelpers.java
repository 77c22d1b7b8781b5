package com.valrolio.videoconferenceonlinemeetings;

import java.util.Arrays;

/**
 * Null-check helpers: the message for a parameter found null, and a stack trace cut to start at the
 * caller of the checking class.
 */
public final class RuntimeHelpers {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * The index of key among the first size sorted keys, or, when it is absent, the bitwise
     * complement of the index where it would go.
     */
    public static int binarySearch(long[] keys, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (keys[middle] < key) {
                low = middle + 1;
            } else if (keys[middle] > key) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return ~low;
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException(buildNullMessage(name)), RuntimeHelpers.class.getName());
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException(expression + " must not be null"), RuntimeHelpers.class.getName());
        }
    }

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
