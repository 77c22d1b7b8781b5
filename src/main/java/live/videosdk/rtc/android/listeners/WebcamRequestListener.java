package live.videosdk.rtc.android.listeners;

/**
 * Answers another participant's request to turn on the local webcam.
 */
public interface WebcamRequestListener {
    void accept();

    void reject();
}
