package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase Messaging's SDK platform of a message event.
 */
public enum Platform {
    ANDROID
}
