package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase Messaging's event kind of a message event.
 */
public enum MessageStatus {
    MESSAGE_DELIVERED
}
