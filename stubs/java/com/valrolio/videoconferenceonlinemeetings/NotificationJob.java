package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's notification and in-app message: its id and Android notification id.
 */
public class NotificationJob implements OutcomeEntry {
    public String id;
    public int notificationId;
}
