package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the obfuscated name of the Kotlin runtime checks (Intrinsics): o checks a
 * parameter, M joins a text and a value, z hands a coroutine failure on.
 */
public abstract class lm extends Intrinsics {
    public static void o(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static String M(Object value, String text) {
        return text + value;
    }

    public static void z(Object context, Throwable exception) {
        handleCoroutineException(context, exception);
    }
}
