package com.valrolio.videoconferenceonlinemeetings;

/**
 * A failed protoo request, with the error code and reason the server gave when there was one.
 */
public class ProtooException extends RuntimeException {
    public final long errorCode;
    public final String errorReason;

    public ProtooException() {
        this(0, null);
    }

    public ProtooException(long errorCode, String errorReason) {
        super(errorReason);
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }
}
