package com.valrolio.videoconferenceonlinemeetings;

/**
 * A value whose toString is its display text.
 */
public interface Displayable {
}
