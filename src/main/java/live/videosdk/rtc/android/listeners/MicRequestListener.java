package live.videosdk.rtc.android.listeners;

/**
 * Answers another participant's request to turn on the local mic.
 */
public interface MicRequestListener {
    void accept();

    void reject();
}
