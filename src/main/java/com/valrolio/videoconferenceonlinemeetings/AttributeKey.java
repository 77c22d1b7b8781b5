package com.valrolio.videoconferenceonlinemeetings;

/**
 * The name of a span or resource attribute.
 */
public final class AttributeKey {
    public final String key;

    public AttributeKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
