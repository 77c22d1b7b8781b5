package com.valrolio.videoconferenceonlinemeetings;

import kotlin.Unit;

/**
 * Coroutine start and the context a thread runs in.
 */
public abstract class CoroutineUtils {
    public static final Object COMPLETING_ALREADY = new Object();
    public static final ThreadLocal<Object> CURRENT_CONTEXT = new ThreadLocal<>();

    /**
     * Makes context the current thread's and returns the one it replaces.
     */
    public static Object updateThreadContext(CoroutineContextHolder context, Object countOrElement) {
        Object previous = CURRENT_CONTEXT.get();
        CURRENT_CONTEXT.set(context);
        return previous;
    }

    public static void restoreThreadContext(CoroutineContextHolder context, Object previous) {
        CURRENT_CONTEXT.set(previous);
    }

    /**
     * No handler is kept in a context here, so the failure goes to the current thread's uncaught
     * exception handler.
     */
    public static void handleCoroutineException(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    public static void startCancellable(BlockFunction block, Object receiver, Object completion) {
        CoroutineLauncher.intercepted(CoroutineLauncher.createCoroutine(completion, block, receiver)).resumeWith(Unit.INSTANCE);
    }
}
