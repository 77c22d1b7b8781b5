/*
 * Holds process-wide static state shared by the meeting classes: the current room client and
 * store, a flag for being in a meeting, a metrics object and room event listeners. The main-thread
 * handler is created on first request and reused after that.
 */
package live.videosdk.rtc.android;

import android.os.Handler;
import android.os.Looper;

import com.valrolio.videoconferenceonlinemeetings.MetricsCollector;

import java.util.ArrayList;
import java.util.List;

import live.videosdk.rtc.android.lib.RoomClient;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.lv.RoomStore;

public class Singleton {
    public static boolean isUserInMeeting = false;
    public static RoomClient roomClient;
    public static RoomStore roomStore;

    private static Handler mMainHandler;

    private static MetricsCollector metrics;

    /**
     * getListeners returns this list itself, so callers can add to it or remove from it directly.
     */
    private static List<RoomEventListener> listeners = new ArrayList<>();

    public static void addRoomEventListener(RoomEventListener listener) {
        listeners.add(listener);
    }

    public static List<RoomEventListener> getListeners() {
        return listeners;
    }

    public static Handler getMainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    public static MetricsCollector getMetrics(){
        return metrics;
    }

    public static void removeRoomEventListener(RoomEventListener listener){
        listeners.remove(listener);
    }

    public static void setMetrics(MetricsCollector metricsObject){
        metrics = metricsObject;
    }
}
