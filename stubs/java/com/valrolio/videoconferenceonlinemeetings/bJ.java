package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated completion callback.
 */
public interface bJ {
    void onComplete();
}
