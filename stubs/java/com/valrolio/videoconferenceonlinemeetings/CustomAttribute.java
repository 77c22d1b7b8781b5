package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics report model of a custom key and value (Crashlytics, not
 * served; its fields are Crashlytics' own and are not rebuilt).
 */
public abstract class CustomAttribute {
}
