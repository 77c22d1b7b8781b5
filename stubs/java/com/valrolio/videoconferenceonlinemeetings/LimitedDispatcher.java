package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayDeque;

/**
 * Stand-in for kotlinx's limited dispatcher (kotlinx is not in the build): nextTask() takes the
 * next queued task; underlying is the dispatcher it runs on.
 */
public class LimitedDispatcher {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Target underlying;

    public LimitedDispatcher(Target dispatcher) {
        this.underlying = dispatcher;
    }

    public Runnable nextTask() {
        synchronized (queue) {
            return queue.poll();
        }
    }

    /**
     * isDispatchNeeded tells whether work must be handed back; dispatch hands a task to the
     * dispatcher.
     */
    public interface Target {
        boolean isDispatchNeeded(LimitedDispatcher limited);

        void dispatch(LimitedDispatcher limited, Runnable task);
    }
}
