package com.valrolio.videoconferenceonlinemeetings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Attribute names and values in the order they were given; a repeated name keeps the last value.
 */
public final class Attributes {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public static Attributes of(AttributeKey key1, Object value1, AttributeKey key2, Object value2) {
        Attributes attributes = new Attributes();
        attributes.values.put(key1.key, value1);
        attributes.values.put(key2.key, value2);
        return attributes;
    }
}
