package com.onesignal;

import android.util.Log;

/**
 * Stand-in for the obfuscated OneSignal class (push service, not rebuilt): its log calls write to
 * Logcat, A() tells whether an activity is in front, z is the in-app message controller.
 */
public class y {
    public static final n z = new n();

    /**
     * OneSignal log levels count from 1: 1 none, 2 fatal, 3 error, 4 warn, 5 info, 6 debug,
     * 7 verbose; 9 - level is the Logcat priority.
     */
    public static void b(int level, String message, Throwable throwable) {
        if (level >= 2 && level <= 7) {
            Log.println(9 - level, "OneSignal", throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }

    public static void a(int level, String message) {
        b(level, message, null);
    }

    /**
     * Logs a failed HTTP call at error level.
     */
    public static void B(String message, int statusCode, String response, Throwable throwable) {
        b(3, message + ": HTTP " + statusCode + (response == null ? "" : " " + response), throwable);
    }

    /**
     * True while the activity tracker holds a current activity.
     */
    public static boolean A() {
        return b.i != null && b.i.b != null;
    }
}
