package live.videosdk.rtc.android.lib;

/**
 * The second upload callback; it delivers outcomes the same way as TemporaryFile$1.
 */
public class TemporaryFile$2 extends TemporaryFile$1 {
}
