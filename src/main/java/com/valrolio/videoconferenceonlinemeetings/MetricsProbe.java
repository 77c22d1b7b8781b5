/*
 * Samples one producer's stats on the collector's timer. start schedules report at once and then
 * every intervalMs, and stop cancels it. report stops the probe itself once the producer is null
 * or closed. Each sample goes to the collector as an event and to every listener.
 */
package com.valrolio.videoconferenceonlinemeetings;

import io.github.garvitia.mediasoup.Producer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a producer's stats every interval while started: each report goes to the listeners as
 * {kind: [stats]}, a share reporting as video, and is recorded as a collector event.
 */
public final class MetricsProbe {
    private final MetricsCollector collector;
    private final Producer producer;
    private final JSONObject info;
    /**
     * Copy-on-write, so listeners added from other threads don't disturb the timer thread's loop.
     */
    private final List<StatsListener> listeners = new CopyOnWriteArrayList<>();
    private ScheduledFuture<?> task;

    MetricsProbe(MetricsCollector collector, Producer producer, JSONObject info) {
        this.collector = collector;
        this.producer = producer;
        this.info = info;
    }

    public void addStatsListener(StatsListener listener) {
        listeners.add(listener);
    }

    public synchronized void start() {
        // A second start while running is ignored, so a probe never has two schedules.
        if (task == null) {
            task = MetricsCollector.TIMER.scheduleWithFixedDelay(this::report, 0, collector.intervalMs, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (task != null) {
            // With false, a report already running finishes; report itself calls this from the
            // timer thread.
            task.cancel(false);
            task = null;
        }
    }

    void report() {
        if (producer == null || producer.isClosed()) {
            stop();
            return;
        }
        try {
            JSONArray stats = new JSONArray(producer.getStats());
            JSONObject report = new JSONObject().put("audio".equals(producer.kind.getValue()) ? "audio" : "video", stats);
            // info is copied through its string form, so the shared object doesn't gain each
            // timestamp and stats.
            collector.record(new JSONObject(info.toString()).put("timestamp", System.currentTimeMillis()).put("stats", stats));
            for (StatsListener listener : listeners) {
                listener.onStatsChanged(report);
            }
        } catch (JSONException e) {
            AppLogger.logWarning("stats report failed", e);
        }
    }
}
