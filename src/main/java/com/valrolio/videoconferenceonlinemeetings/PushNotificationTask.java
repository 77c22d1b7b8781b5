/*
 * Task callback that passes a stored payload, converted to a string, to a OneSignal SDK call,
 * along with its notification id, tag, delay and retry flag.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

import org.json.JSONObject;

/**
 * Callback that hands a notification payload to the OneSignal SDK.
 */
public final class PushNotificationTask implements TaskCallback {

    public final boolean retry;
    public final JSONObject payload;
    public final Context context;
    public final int notificationId;
    public final String tag;
    public final long delay;

    public PushNotificationTask(boolean retry, JSONObject payload, Context context, int notificationId, String tag, long delay) {
        this.retry = retry;
        this.payload = payload;
        this.context = context;
        this.notificationId = notificationId;
        this.tag = tag;
        this.delay = delay;
    }

    @Override
    public final void execute(boolean value) {
        // Without retry, a true value skips the call; with retry, the call always runs. For
        // example, retry false with value true returns at once, while retry false with value false
        // makes the call.
        if (!retry) {
            if (value) {
                return;
            }
        }
        com.onesignal.t.a(context, DialogHelper.toJsonString(payload), notificationId, tag, delay, retry);
        if (retry) {
            // With retry, the thread pauses 100 ms after the call; an interrupt is printed and the
            // method then returns.
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
