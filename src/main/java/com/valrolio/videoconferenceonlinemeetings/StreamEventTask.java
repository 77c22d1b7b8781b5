/*
 * Carries a participant, a stream and an event type, so that a stream change can be announced
 * later on whichever thread runs the task.
 */
package com.valrolio.videoconferenceonlinemeetings;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.Stream;

/**
 * Tells a participant's listeners that a stream was enabled (1) or disabled (0).
 */
public final class StreamEventTask implements Runnable {
    public final Participant participant;
    public final Stream stream;
    public final int type;

    public StreamEventTask(Participant participant, Stream stream, int type) {
        this.participant = participant;
        this.stream = stream;
        this.type = type;
    }

    @Override
    public void run() {
        // Every type other than 1 is treated as disabled, not only 0.
        if (type == 1) {
            Participant.notifyStreamEnabled(participant, stream);
        } else {
            Participant.notifyStreamDisabled(participant, stream);
        }
    }
}
