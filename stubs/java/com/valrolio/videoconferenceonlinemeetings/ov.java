package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

/**
 * Stand-in for OneSignal's obfuscated activity-available listener: a(activity) keeps the activity
 * that became available.
 */
public class ov {
    public final DispatchRunnable task;
    public final com.onesignal.a tracker;
    public Activity activity;

    public ov(DispatchRunnable task, com.onesignal.a tracker) {
        this.task = task;
        this.tracker = tracker;
    }

    public void a(Activity activity) {
        this.activity = activity;
    }
}
