package com.valrolio.videoconferenceonlinemeetings;

/**
 * A text that carries spans.
 */
public interface SpannedText extends CharSequence {
}
