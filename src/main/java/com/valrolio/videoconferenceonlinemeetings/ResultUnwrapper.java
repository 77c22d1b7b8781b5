package com.valrolio.videoconferenceonlinemeetings;

/**
 * A result is either a value or a Failure holding the exception.
 */
public abstract class ResultUnwrapper {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
