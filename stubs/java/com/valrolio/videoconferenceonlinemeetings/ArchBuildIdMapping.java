package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Crashlytics' build id mapping of a native library for one architecture.
 */
public abstract class ArchBuildIdMapping {
}
