package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Stand-in for Guava's sequential executor (not in the main build): tasks queue and one
 * DispatchRunnable at a time drains them on the given executor. workerRunningState is 1 idle, 3
 * queued, 4 running; workerRunCount counts the drains.
 */
public class SequentialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public int workerRunningState = 1;
    public long workerRunCount;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (workerRunningState != 1) {
                return;
            }
            workerRunningState = 3;
        }
        executor.execute(new DispatchRunnable(this));
    }
}
