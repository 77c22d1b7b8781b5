package com.valrolio.videoconferenceonlinemeetings;

/**
 * A part that an ElementVisitor visits.
 */
public interface Element {
}
