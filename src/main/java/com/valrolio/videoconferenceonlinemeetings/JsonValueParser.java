package com.valrolio.videoconferenceonlinemeetings;

/**
 * Reads one value from JSON, scaled.
 */
public interface JsonValueParser {
    Object parse(JsonTokenReader reader, float scale);
}
