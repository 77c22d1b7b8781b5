package live.videosdk.rtc.android;

import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKTelemetry;
import live.videosdk.rtc.android.listeners.MicRequestListener;

/**
 * Handed to the app for a remote request to turn on the mic. Accepting enables the mic under the
 * request's span. Rejecting only records a trace.
 */
class Meeting$1$1 implements MicRequestListener {
    final Meeting$1 outer;
    final Span parentSpan;

    public Meeting$1$1(Meeting$1 roomListener, Span span) {
        this.outer = roomListener;
        this.parentSpan = span;
    }

    @Override // live.videosdk.rtc.android.listeners.MicRequestListener
    public void accept() {
        // A telemetry failure is caught and logged so it cannot stop the mic from being enabled
        // below.
        try {
            Span span = this.parentSpan;
            VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Accept Request of EnableMic", null, span, SpanEventAttributes.OK, "SUCCESS");
        } catch (Exception e) {
            LifecycleHolder logger = AppLogger.getLogger("VideoSDK");
            logger.log(new Object[]{e.getMessage()});
        }
        // Runs whether or not the trace above threw. It passes the request span so enabling is
        // traced under it.
        Singleton.roomClient.enableMic(null, this.parentSpan);
    }

    @Override // live.videosdk.rtc.android.listeners.MicRequestListener
    public void reject() {
        try {
            VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Reject Request of EnableMic", null, this.parentSpan, SpanEventAttributes.OK, "SUCCESS");
        } catch (Exception e) {
            LifecycleHolder logger = AppLogger.getLogger("VideoSDK");
            logger.log(new Object[]{e.getMessage()});
        }
    }
}
