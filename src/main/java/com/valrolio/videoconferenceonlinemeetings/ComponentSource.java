package com.valrolio.videoconferenceonlinemeetings;

/**
 * Something that holds components.
 */
public interface ComponentSource {
}
