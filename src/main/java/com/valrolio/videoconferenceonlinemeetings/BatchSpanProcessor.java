/*
 * Ended spans join the queue under the object's lock; one scheduled worker thread copies and
 * clears the queue under the lock, then exports the copy outside it, so onEnd waits only for the
 * copy. The final export on shutdown runs on the same worker.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Collects ended spans and exports them together, every scheduleDelay and on shutdown.
 */
public final class BatchSpanProcessor {
    public final OtlpHttpSpanExporter exporter;
    public final long exporterTimeoutNanos;
    public TelemetryBuilder resource = TelemetryBuilder.DEFAULT;
    private final List<SpanBuilder.RecordingSpan> queue = new ArrayList<>();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

    public BatchSpanProcessor(OtlpHttpSpanExporter exporter, long scheduleDelayNanos, long exporterTimeoutNanos) {
        this.exporter = exporter;
        this.exporterTimeoutNanos = exporterTimeoutNanos;
        // The first export comes one delay after construction, and with a fixed delay each wait
        // starts after the previous export ends.
        worker.scheduleWithFixedDelay(this::exportQueued, scheduleDelayNanos, scheduleDelayNanos, TimeUnit.NANOSECONDS);
    }

    public synchronized void onEnd(SpanBuilder.RecordingSpan span) {
        queue.add(span);
    }

    private void exportQueued() {
        List<SpanBuilder.RecordingSpan> batch;
        synchronized (this) {
            // An empty queue makes no export call.
            if (queue.isEmpty()) return;
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        exporter.export(resource, batch);
    }

    /**
     * Exports what is queued and stops the worker; the result completes when the export ends.
     */
    public ShutdownResult shutdown() {
        ShutdownResult result = new ShutdownResult();
        // With a single worker thread, this final export runs after any export already in
        // progress.
        worker.execute(() -> {
            exportQueued();
            result.complete(true);
        });
        // The submitted final export still runs, but no new tasks are accepted and the periodic
        // export stops.
        worker.shutdown();
        return result;
    }
}
