package live.videosdk.rtc.android.lib;

import java.lang.annotation.Documented;

/**
 * Marks a method that blocks on network or another thread, so it must not run on the main thread.
 */
@Documented
public @interface Async {
}
