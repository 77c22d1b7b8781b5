/*
 * Wraps a java.util.concurrent Executor as a dispatcher that runs each block on it. A block the
 * executor rejects is not lost: the context is cancelled with the rejection as its cause, and the
 * block is re-dispatched on DispatcherHolder.Default. Equality and hashing follow the identity of
 * the wrapped executor, so two dispatchers over the same executor are equal.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher extends CoroutineDispatcherBase implements Delay {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // May be null. Together with the catch-all below, this means the constructor never fails
        // because of this step.
        Method removeOnCancelPolicy = ExecutorReflection.setRemoveOnCancelPolicy;
        // Lets a scheduled executor drop cancelled tasks from its queue where the platform supports it.
        try {
            ScheduledThreadPoolExecutor scheduled;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduled = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduled = null;
            }
            if (scheduled != null && removeOnCancelPolicy != null) {
                removeOnCancelPolicy.invoke(scheduled, Boolean.TRUE);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public final void dispatch(CoroutineContextHolder context, Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            // Carries the RejectedExecutionException as the cause, so the reason for the
            // cancellation stays visible to whatever observes the context.
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            LocaleWrapper.cancel(context, cancellation);
            DispatcherHolder.Default.dispatch(context, block);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        // Executors that are not an ExecutorService have nothing to shut down, so close does
        // nothing for them.
        if (!(executor instanceof ExecutorService)) {
            executor = null;
        }
        ExecutorService service = (ExecutorService) executor;
        if (service != null) {
            service.shutdown();
        }
    }

    public final boolean equals(Object other) {
        // Uses == on the executor, which matches the identityHashCode used in hashCode.
        return (other instanceof ExecutorDispatcher) && ((ExecutorDispatcher) other).executor == this.executor;
    }

    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    public final String toString() {
        return this.executor.toString();
    }
}
