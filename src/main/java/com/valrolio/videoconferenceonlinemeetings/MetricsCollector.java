/*
 * Gathers the stats events of a meeting. Each probe made here reports on one shared timer thread
 * and adds its events through record. flush writes all gathered events to the METRICS log as one
 * JSON array and then empties the list.
 */
package com.valrolio.videoconferenceonlinemeetings;

import io.github.garvitia.mediasoup.Producer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Makes the stats probes of a meeting and keeps their reports as events until flushed to the
 * meeting's log.
 */
public final class MetricsCollector {
    /**
     * One daemon thread serves every probe, so reports run one at a time and do not keep the
     * process alive.
     */
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "metrics");
        thread.setDaemon(true);
        return thread;
    });
    public final List<JSONObject> events = new ArrayList<>();
    final long intervalMs;

    public MetricsCollector(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public MetricsProbe createProbe(Producer producer, JSONObject info) {
        return new MetricsProbe(this, producer, info);
    }

    synchronized void record(JSONObject event) {
        events.add(event);
    }

    /**
     * An empty list writes nothing. Being synchronized with record, no event can slip in between
     * the write and the clear.
     */
    public synchronized void flush() {
        if (events.isEmpty()) return;
        VideoSDKLogs.createLog(new JSONArray(events).toString(), "METRICS");
        events.clear();
    }
}
