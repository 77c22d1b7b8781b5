package com.valrolio.videoconferenceonlinemeetings;

import android.view.View;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import live.videosdk.rtc.android.Stream;
import live.videosdk.rtc.android.listeners.ParticipantEventListener;

/**
 * A participant's streams on the group call screen: kind 0 watches the presenter and closes the
 * presenter view when the share ends; kind 1 watches the local participant and keeps the screen's
 * own sharing state and its stop button; kind 2 redraws the grid when a webcam turns on or off.
 */
public final class ParticipantEventHandler extends ParticipantEventListener {
    public final Meet_CalGroupCallActivity activity;
    public final int kind;

    public ParticipantEventHandler(Meet_CalGroupCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStreamEnabled(Stream stream) {
        if (kind == 1 && stream.getKind().equals("share")) {
            activity.screenSharing = true;
            activity.screenStopText.setVisibility(View.VISIBLE);
        } else if (kind == 2 && stream.getKind().equals("video")) {
            activity.meetingController.refresh();
        }
    }

    @Override
    public void onStreamDisabled(Stream stream) {
        if (kind == 2 && stream.getKind().equals("video")) {
            activity.meetingController.refresh();
        } else if (kind == 0 && stream.getKind().equals("share")) {
            activity.shareView.removeTrack();
            activity.shareView.setVisibility(View.GONE);
            activity.shareContainer.setVisibility(View.GONE);
            activity.isPresenting = false;
        } else if (kind == 1 && stream.getKind().equals("share")) {
            activity.screenSharing = false;
            activity.screenStopText.setVisibility(View.GONE);
        }
    }
}
