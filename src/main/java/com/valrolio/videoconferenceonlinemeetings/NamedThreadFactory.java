/*
 * Creates threads from the default factory. Each runnable is wrapped in a WrappedRunnable, and
 * each thread is named with the prefix plus the next value of a counter.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicLong counter;

    public NamedThreadFactory(String prefix, AtomicLong counter) {
        this.prefix = prefix;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(runnable));
        // getAndIncrement gives each thread a unique number: prefix "worker-" with the counter at
        // 0 yields worker-0, then worker-1; factories that share the same AtomicLong draw from one
        // sequence.
        newThread.setName(this.prefix + this.counter.getAndIncrement());
        return newThread;
    }
}
