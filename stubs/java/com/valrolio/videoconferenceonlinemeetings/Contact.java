package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Firebase Messaging type of a chat message's sender (Firebase, not served).
 */
public interface Contact {
}
