package com.valrolio.videoconferenceonlinemeetings;

/**
 * One component held by a ComponentSource.
 */
public interface ComponentEntry {
}
