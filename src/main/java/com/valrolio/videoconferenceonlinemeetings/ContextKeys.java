package com.valrolio.videoconferenceonlinemeetings;

/**
 * The context keys of the tracing code.
 */
public final class ContextKeys {
    public static final ContextKey SPAN_KEY = new ContextKey("opentelemetry-trace-span-key");

    /**
     * A coroutine result that holds the exception it failed with.
     */
    public static Object createFailure(Throwable exception) {
        return new ResultUnwrapper.Failure(exception);
    }
}
