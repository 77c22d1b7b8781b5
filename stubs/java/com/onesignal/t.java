package com.onesignal;

import android.content.Context;

/**
 * Stand-in for OneSignal's obfuscated notification work queue (push service, not rebuilt): it logs
 * the notification it is handed.
 */
public class t {
    public static void a(Context context, String json, int notificationId, String tag, long delay, boolean restoring) {
        y.a(6, "Notification " + notificationId + " (" + tag + ") queued after " + delay + " ms: " + json);
    }
}
