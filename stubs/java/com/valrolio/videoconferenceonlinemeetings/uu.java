package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated in-app message; g marks it as displayed.
 */
public final class uu extends NotificationJob {
    public boolean g;
}
