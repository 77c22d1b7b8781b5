package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics report model of a session's context keys (Crashlytics, not
 * served; its fields are Crashlytics' own and are not rebuilt).
 */
public final class ContextKeysValue {
}
