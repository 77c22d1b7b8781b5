package live.videosdk.rtc.android.listeners;

import live.videosdk.rtc.android.Stream;

/**
 * A participant's stream events, delivered on the main thread. Each method does nothing unless
 * overridden.
 */
public abstract class ParticipantEventListener {
    public void onStreamEnabled(Stream stream) {
    }

    public void onStreamDisabled(Stream stream) {
    }
}
