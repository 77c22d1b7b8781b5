package com.valrolio.videoconferenceonlinemeetings;

/**
 * A key of a value in a telemetry Context; keys compare by identity.
 */
public class ContextKey {
    public String name;

    public ContextKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
