package live.videosdk.rtc.android;

import com.valrolio.videoconferenceonlinemeetings.Span;
import com.valrolio.videoconferenceonlinemeetings.AppLogger;
import com.valrolio.videoconferenceonlinemeetings.SpanEventAttributes;
import com.valrolio.videoconferenceonlinemeetings.LifecycleHolder;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKTelemetry;
import live.videosdk.rtc.android.listeners.WebcamRequestListener;

/**
 * Handed to the app for a remote request to turn on the webcam. Accepting enables the camera under
 * the request's span. Rejecting only records a trace.
 */
class Meeting$1$2 implements WebcamRequestListener {
    final Meeting$1 outer;
    final Span parentSpan;

    public Meeting$1$2(Meeting$1 roomListener, Span span) {
        this.outer = roomListener;
        this.parentSpan = span;
    }

    @Override // live.videosdk.rtc.android.listeners.WebcamRequestListener
    public void accept() {
        // A telemetry failure is caught and logged so it cannot stop the camera from being enabled
        // below.
        try {
            Span span = this.parentSpan;
            VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Accept Request of EnableWebCam", null, span, SpanEventAttributes.OK, "SUCCESS");
        } catch (Exception e) {
            LifecycleHolder logger = AppLogger.getLogger("VideoSDK");
            logger.log(new Object[]{e.getMessage()});
        }
        // Runs whether or not the trace above threw. It passes the request span so enabling is
        // traced under it.
        Singleton.roomClient.enableCam(null, this.parentSpan);
    }

    @Override // live.videosdk.rtc.android.listeners.WebcamRequestListener
    public void reject() {
        try {
            VideoSDKTelemetry.getInstance(null, null, null, null, null).traceAutoComplete("Reject Request of EnableWebCam", null, this.parentSpan, SpanEventAttributes.OK, "SUCCESS");
        } catch (Exception e) {
            LifecycleHolder logger = AppLogger.getLogger("VideoSDK");
            logger.log(new Object[]{e.getMessage()});
        }
    }
}
