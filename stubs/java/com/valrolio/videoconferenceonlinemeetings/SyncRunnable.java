package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's background sync task; the sync itself is OneSignal's and is not
 * rebuilt, so running it goes straight to finishSync.
 */
public abstract class SyncRunnable implements Runnable {
    public final int firedAt;

    public SyncRunnable(int firedAt) {
        this.firedAt = firedAt;
    }

    @Override
    public void run() {
        finishSync();
    }

    public abstract void finishSync();
}
