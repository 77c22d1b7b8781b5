package com.valrolio.videoconferenceonlinemeetings;

import android.util.Log;

/**
 * A tagged logger handed out by AppLogger. The static methods log under the tag AppLogger chose
 * last.
 */
public class LifecycleHolder {
    static volatile String currentTag = "VideoSDK";
    public final String tag;
    /** What a lifecycle report fragment holds (its app lifecycle). */
    public Object value;
    /** The emoji helper of a text view. */
    public Object impl;

    public LifecycleHolder() {
        this("VideoSDK");
    }

    public LifecycleHolder(String tag) {
        this.tag = tag;
    }

    public void log(Object... args) {
        write(Log.INFO, tag, args);
    }

    public void logError(Object... args) {
        write(Log.ERROR, tag, args);
    }

    public static void logArgs(Object... args) {
        write(Log.DEBUG, currentTag, args);
    }

    public static void debug(Object... args) {
        write(Log.DEBUG, currentTag, args);
    }

    public static void warn(Object... args) {
        write(Log.WARN, currentTag, args);
    }

    /**
     * Joins the arguments with spaces; a Throwable among them adds its stack trace.
     */
    static void write(int priority, String tag, Object[] args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(arg instanceof Throwable ? Log.getStackTraceString((Throwable) arg) : String.valueOf(arg));
            }
        }
        Log.println(priority, tag == null ? "VideoSDK" : tag, sb.toString());
    }
}
