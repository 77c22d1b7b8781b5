/*
 * Both stream callbacks go to one method that picks an icon by the stream's kind and shows it as
 * on or off; any other kind, such as a screen share, leaves the row as it is.
 */
package com.valrolio.videoconferenceonlinemeetings;

import live.videosdk.rtc.android.Stream;
import live.videosdk.rtc.android.listeners.ParticipantEventListener;

/**
 * Keeps a participants-sheet row's mic and camera icons in step with the participant's streams
 * (row type 0: group call, 1: one-to-one call).
 */
public final class ParticipantStreamListener extends ParticipantEventListener {
    public final MicButtonHolder holder;
    public final int rowType;

    public ParticipantStreamListener(MicButtonHolder holder, int rowType) {
        this.holder = holder;
        this.rowType = rowType;
    }

    @Override
    public void onStreamEnabled(Stream stream) {
        show(stream, true);
    }

    @Override
    public void onStreamDisabled(Stream stream) {
        show(stream, false);
    }

    private void show(Stream stream, boolean on) {
        // Matching ignores case, so a kind of "Video" still updates the camera icon.
        if (stream.getKind().equalsIgnoreCase("video")) {
            holder.camStatus.setImageResource(on ? R.drawable.mlop_icpartcam_on : R.drawable.mlop_icpartcam_off);
        } else if (stream.getKind().equalsIgnoreCase("audio")) {
            holder.micStatus.setImageResource(on ? R.drawable.mlop_ic_micon_style : R.drawable.mlop_ic_micoff);
        }
    }
}
