package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Crashlytics' obfuscated report event type.
 */
public abstract class ic {
}
