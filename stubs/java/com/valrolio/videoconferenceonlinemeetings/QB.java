package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Stand-in for an obfuscated sequential executor: tasks queue in i and one DispatchRunnable at a
 * time drains them on the given executor. j is the state (1 idle, 3 queued, 4 running), k counts
 * the drains.
 */
public class QB implements Executor {
    public static final Logger m = Logger.getLogger(QB.class.getName());
    public final ArrayDeque<Runnable> i = new ArrayDeque<>();
    public final Executor executor;
    public int j = 1;
    public long k;

    public QB(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (i) {
            i.add(task);
            if (j != 1) {
                return;
            }
            j = 3;
        }
        executor.execute(new DispatchRunnable(this));
    }
}
