/*
 * An unchecked exception with a message and an optional cause; it adds no behaviour of its own.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class FatalRuntimeException extends RuntimeException {
    public FatalRuntimeException(String s) {
        super(s);
    }

    public FatalRuntimeException(String s, Throwable cause) {
        super(s, cause);
    }
}
