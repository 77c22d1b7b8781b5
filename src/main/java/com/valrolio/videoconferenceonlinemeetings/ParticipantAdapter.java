package com.valrolio.videoconferenceonlinemeetings;

import android.os.SystemClock;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import java.util.Locale;

/**
 * The group call's timer: each second it shows the time since the call started (startMillis, on
 * the elapsed-realtime clock) as HH:MM:SS, until the screen is gone or the tick is removed.
 */
public final class ParticipantAdapter implements Runnable {
    public final Meet_CalGroupCallActivity activity;
    public long startMillis = SystemClock.elapsedRealtime();

    public ParticipantAdapter(Meet_CalGroupCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        long seconds = Math.max(0, (SystemClock.elapsedRealtime() - startMillis) / 1000);
        activity.callTimeText.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        activity.handler.postDelayed(this, 1000);
    }
}
