package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's in-app message type as the click handlers see it.
 */
public interface OutcomeEntry {
}
