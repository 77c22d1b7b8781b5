package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

import java.util.Locale;

/**
 * One tick of the one-to-one call's timer: a second more, shown as minutes and seconds.
 */
public final class OneCallTimerTick implements Runnable {
    public final Meet_CalOneCallActivity activity;
    public final int mode;

    public OneCallTimerTick(Meet_CalOneCallActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.callSeconds++;
        activity.callTimeText.setText(String.format(Locale.US, "%02d:%02d", activity.callSeconds / 60, activity.callSeconds % 60));
    }
}
