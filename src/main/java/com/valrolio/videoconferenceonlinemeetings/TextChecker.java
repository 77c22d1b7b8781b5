package com.valrolio.videoconferenceonlinemeetings;

/**
 * Tells whether a text carries spans.
 */
public interface TextChecker {
    boolean isSpannable(CharSequence text);
}
