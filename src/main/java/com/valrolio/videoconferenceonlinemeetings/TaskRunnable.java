/*
 * Runs each Runnable in its dispatcher's queue, in queue order, and skips entries of any other
 * type; nothing is removed from the queue.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;

/**
 * Runs the tasks queued on its Dispatcher, in order.
 */
public final class TaskRunnable implements Runnable {
    public final Dispatcher dispatcher;
    public final int kind;

    public TaskRunnable(Dispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Iterating a copy means tasks added during the run wait for a later run.
        for (Object task : new ArrayList<Object>(dispatcher.queue)) {
            if (task instanceof Runnable) {
                ((Runnable) task).run();
            }
        }
    }
}
