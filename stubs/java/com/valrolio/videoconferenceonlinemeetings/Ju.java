package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated data handed to com.onesignal.s.
 */
public interface Ju {
}
