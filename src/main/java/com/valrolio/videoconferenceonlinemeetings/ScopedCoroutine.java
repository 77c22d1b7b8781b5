/*
 * Base for coroutines that act as their own scope. The constructor attaches to the parent Job
 * found in the given context and builds its own context as the parent plus itself. Results go
 * through resumeWith, which wraps a failure in CompletedExceptionally before trying to complete.
 * startCoroutine chooses how the block is started from the ordinal of the start mode.
 */
package com.valrolio.videoconferenceonlinemeetings;

import kotlin.Unit;

public abstract class ScopedCoroutine extends AbstractCoroutine implements Resumable, CoroutineScope {
    public final CoroutineContextHolder context;

    public ScopedCoroutine(CoroutineContextHolder parentContext, boolean active) {
        super(active);
        initParentJob((Job) parentContext.get(JobKey.KEY));
        // Adding this to the context makes code running in it see this coroutine as its job.
        this.context = parentContext.plus(this);
    }

    @Override
    public final void onCompletion(Object obj) {
        CompletedExceptionally completedExceptionally = obj instanceof CompletedExceptionally ? (CompletedExceptionally) obj : null;
        if (completedExceptionally != null) {
            Throwable th = completedExceptionally.cause;
            CompletedExceptionally.UPDATER.get(completedExceptionally);
        }
    }

    @Override
    public final String cancellationMessage() {
        // For a class named Upload the message is "Upload was cancelled"; an anonymous subclass
        // has an empty simple name, which gives " was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleException(CoroutineException coroutineException) {
        // Exceptions are routed through this coroutine's own context, so a handler set there
        // receives them.
        CoroutineUtils.handleCoroutineException(this.context, coroutineException);
    }

    @Override
    public final void resumeWith(Object obj) {
        Throwable e = ResultUnwrapper.exceptionOrNull(obj);
        if (e != null) {
            // The false flag is passed to every failure wrapped here.
            obj = new CompletedExceptionally(false, e);
        }
        Object state = tryComplete(obj);
        // If tryComplete reports that completion is already under way, afterResume is not called
        // for this result.
        if (state == CoroutineUtils.COMPLETING_ALREADY) {
            return;
        }
        afterResume(state);
    }

    @Override
    public final CoroutineContextHolder getContext() {
        return this.context;
    }

    public final void startCoroutine(int i, ScopedCoroutine scopedCoroutine, BlockFunction blockFunction) {
        // Ordinal 0 starts the block cancellably, 1 does nothing, 2 creates, intercepts and
        // resumes it with Unit, 3 runs it at once on the caller's thread, and any other ordinal
        // throws.
        int y = StringUtils.ordinal(i);
        if (y != 0) {
            // ordinal 1 starts nothing here
            if (y != 1) {
                if (y != 2) {
                    if (y == 3) {
                        Object obj;
                        try {
                            CoroutineContextHolder coroutineContextHolder = this.context;
                            // The thread context is swapped in before the block and restored in
                            // the finally block, even when the block throws.
                            Object oldState = CoroutineUtils.updateThreadContext(coroutineContextHolder, null);
                            try {
                                ContinuationGuard.beforeInvoke(blockFunction);
                                obj = blockFunction.invoke(scopedCoroutine, this);
                            } finally {
                                CoroutineUtils.restoreThreadContext(coroutineContextHolder, oldState);
                            }
                        } catch (Throwable th) {
                            // A throw from the block becomes a failed result, so it completes this
                            // coroutine instead of reaching the caller.
                            resumeWith(ContextKeys.createFailure(th));
                            return;
                        }
                        // If the block suspended, completion arrives later through resumeWith;
                        // otherwise its return value completes the coroutine now.
                        if (obj != CoroutineSuspension.COROUTINE_SUSPENDED) {
                            resumeWith(obj);
                        }
                    } else {
                        throw new CoroutineException(6);
                    }
                } else {
                    CoroutineLauncher.intercepted(CoroutineLauncher.createCoroutine(this, blockFunction, scopedCoroutine)).resumeWith(Unit.INSTANCE);
                }
            }
        } else {
            CoroutineUtils.startCancellable(blockFunction, scopedCoroutine, this);
        }
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        return this.context;
    }
}
