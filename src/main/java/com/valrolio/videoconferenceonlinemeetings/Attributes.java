package com.valrolio.videoconferenceonlinemeetings;

import java.util.Map;

/**
 * Attribute names and values; a repeated name keeps the last value. SortedTextList holds them.
 */
public interface Attributes {
    Map<String, Object> asMap();

    static Attributes of(AttributeKey key1, Object value1, AttributeKey key2, Object value2) {
        Builder builder = new Builder();
        builder.pairs.add(key1);
        builder.pairs.add(value1);
        builder.pairs.add(key2);
        builder.pairs.add(value2);
        return builder.build();
    }
}
