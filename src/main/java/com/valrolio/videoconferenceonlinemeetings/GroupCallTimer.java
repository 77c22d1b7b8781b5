package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import java.util.Locale;

/**
 * The group call's timer: each second it shows the time since the meeting's session started
 * (AppPreferences.sessionStart, once the service has answered; until then since the tick began)
 * as HH:MM:SS, until the screen is gone or the tick is removed.
 */
public final class GroupCallTimer implements Runnable {
    public final Meet_CalGroupCallActivity activity;
    public final long startedAt = System.currentTimeMillis();

    public GroupCallTimer(Meet_CalGroupCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        long start = AppPreferences.sessionStart > 0 ? AppPreferences.sessionStart : startedAt;
        long seconds = Math.max(0, (System.currentTimeMillis() - start) / 1000);
        activity.callTimeText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        activity.handler.postDelayed(this, 1000);
    }
}
