package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's in-app message content waiting to be shown.
 */
public final class PendingNotification {
    public Object text;
}
