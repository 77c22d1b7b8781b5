package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics report model of a build id mapping (Crashlytics, not served).
 */
public final class BuildIdMappingValue extends ArchBuildIdMapping {
}
