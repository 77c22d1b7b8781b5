package com.valrolio.videoconferenceonlinemeetings;

/**
 * A coroutine failure carrying a code; the name, when given, is the message.
 */
public class CoroutineException extends RuntimeException {
    public final int code;

    public CoroutineException(int code) {
        this.code = code;
    }

    public CoroutineException(String name, int code) {
        super(name);
        this.code = code;
    }
}
