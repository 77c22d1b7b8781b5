package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayDeque;

/**
 * Stand-in for kotlinx's obfuscated limited dispatcher: Q() takes the next queued task; j is the
 * dispatcher it runs on.
 */
public class Zn {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Target j;

    public Zn(Target dispatcher) {
        this.j = dispatcher;
    }

    public Runnable Q() {
        synchronized (queue) {
            return queue.poll();
        }
    }

    /**
     * P tells whether work must be handed back; O hands a task to the dispatcher.
     */
    public interface Target {
        boolean P(Zn limited);

        void O(Zn limited, Runnable task);
    }
}
