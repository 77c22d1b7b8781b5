package live.videosdk.rtc.android;

import live.videosdk.rtc.android.lib.PeerConnectionUtils;

import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

/**
 * A local track made by VideoSDK, with the capture that feeds it and how it is to be encoded.
 */
public class CustomStreamTrack {
    /**
     * TEXT favours sharpness (slides, documents), DETAIL favours smooth motion.
     */
    public enum VideoMode {
        TEXT,
        DETAIL
    }

    private final MediaStreamTrack track;
    private final PeerConnectionUtils peerConnectionUtils;
    private final JSONObject profile;
    private final boolean multiStream;

    public CustomStreamTrack(MediaStreamTrack track, PeerConnectionUtils peerConnectionUtils, JSONObject profile, boolean multiStream) {
        this.track = track;
        this.peerConnectionUtils = peerConnectionUtils;
        this.profile = profile;
        this.multiStream = multiStream;
    }

    public MediaStreamTrack getTrack() {
        return track;
    }

    public PeerConnectionUtils getPeerConnectionUtils() {
        return peerConnectionUtils;
    }

    public JSONObject getProfile() {
        return profile;
    }

    public boolean isMultiStream() {
        return multiStream;
    }
}
