package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated handler told of a shown notification's id.
 */
public interface rv {
    void v(String notificationId);
}
