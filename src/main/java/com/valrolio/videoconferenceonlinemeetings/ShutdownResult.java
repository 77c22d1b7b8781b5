/*
 * Lets a caller wait, with a timeout, for a shutdown that some thread completes by calling
 * complete. combine waits on several parts in a thread of its own.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The outcome of a shutdown that may still be running.
 */
public final class ShutdownResult {
    /**
     * Already completed, so awaiting it returns at once.
     */
    public static final ShutdownResult SUCCESS = new ShutdownResult().complete(true);
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean success;

    public ShutdownResult complete(boolean success) {
        this.success = success;
        done.countDown();
        return this;
    }

    /**
     * Completes once every part has, succeeding only if all of them did.
     */
    public static ShutdownResult combine(List<ShutdownResult> parts) {
        ShutdownResult result = new ShutdownResult();
        new Thread(() -> {
            boolean ok = true;
            for (ShutdownResult part : parts) {
                // Each part gets up to 30 seconds. A part that times out is read as it stands,
                // false unless it was completed, so a timeout fails the whole. Three stalled parts
                // take 90 seconds.
                ok &= part.await(30, TimeUnit.SECONDS).success;
            }
            result.complete(ok);
        }).start();
        return result;
    }

    public ShutdownResult await(long timeout, TimeUnit unit) {
        try {
            // A timeout returns normally. An interrupt restores the interrupt flag and also
            // returns, so callers must check isSuccess.
            done.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    public boolean isSuccess() {
        return success;
    }
}
