package com.valrolio.videoconferenceonlinemeetings;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalOneCallActivity;

/**
 * Runs after the one-to-one call screen resumes: the videos go back into their views.
 */
public final class CallRunnable implements Runnable {
    public final Meet_CalOneCallActivity activity;
    public final int mode;

    public CallRunnable(Meet_CalOneCallActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.meetingHelper = this;
        if (Meet_CalOneCallActivity.meeting != null && Meet_CalOneCallActivity.isCallConnected) {
            activity.refreshTracks();
        }
    }
}
