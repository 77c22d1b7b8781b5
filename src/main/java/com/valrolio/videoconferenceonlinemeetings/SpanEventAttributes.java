package com.valrolio.videoconferenceonlinemeetings;

/**
 * Outcome recorded with a span event.
 */
public enum SpanEventAttributes {
    OK,
    ERROR
}
