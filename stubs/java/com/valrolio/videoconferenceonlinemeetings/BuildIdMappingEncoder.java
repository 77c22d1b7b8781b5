package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics encoder of a build id mapping (Crashlytics, not served).
 */
public final class BuildIdMappingEncoder {
    public static final BuildIdMappingEncoder INSTANCE = new BuildIdMappingEncoder();
}
