package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of ExitInfo.
 */
public final class ExitInfoValue extends ExitInfo {
}
