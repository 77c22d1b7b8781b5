/*
 * Collects header pairs in insertion order; adding a name again replaces its value but keeps its
 * first position.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP headers sent with every export request.
 */
public final class HeadersBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();

    public HeadersBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
