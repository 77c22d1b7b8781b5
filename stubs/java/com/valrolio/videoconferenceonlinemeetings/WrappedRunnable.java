package com.valrolio.videoconferenceonlinemeetings;

import android.os.Process;

/**
 * Stand-in for Crashlytics' background-priority runnable: runs the task at background thread
 * priority.
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;

    public WrappedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
