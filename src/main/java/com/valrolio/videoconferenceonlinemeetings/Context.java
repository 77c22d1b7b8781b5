/*
 * Each with returns a new Context over a copied array and leaves the receiver's entries untouched.
 * get scans the pairs in order and compares keys by identity, so a different key object with the
 * same name does not match.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.Arrays;

/**
 * An immutable set of values carried along a call; entries holds keys and values alternately.
 */
public final class Context {
    private static final Context ROOT = new Context(new Object[0]);
    private static final ThreadLocal<Context> CURRENT = new ThreadLocal<>();
    public final Object[] entries;

    private Context(Object[] entries) {
        this.entries = entries;
    }

    public static Context current() {
        Context context = CURRENT.get();
        // With nothing set for this thread, the shared empty ROOT is returned.
        return context == null ? ROOT : context;
    }

    public Object get(ContextKey key) {
        for (int i = 0; i < entries.length; i += 2) {
            if (entries[i] == key) return entries[i + 1];
        }
        return null;
    }

    public Context with(ContextKey key, Object value) {
        for (int i = 0; i < entries.length; i += 2) {
            if (entries[i] == key) {
                Object[] copy = entries.clone();
                copy[i + 1] = value;
                return new Context(copy);
            }
        }
        // A new key gets two appended slots, so [K1, v1] with K2, v2 becomes [K1, v1, K2, v2]. An
        // existing key's value is instead replaced in a same-length copy.
        Object[] copy = Arrays.copyOf(entries, entries.length + 2);
        copy[entries.length] = key;
        copy[entries.length + 1] = value;
        return new Context(copy);
    }

    public Context with(Span span) {
        return with(ContextKeys.SPAN_KEY, span);
    }

    public Span getSpan() {
        return (Span) get(ContextKeys.SPAN_KEY);
    }
}
