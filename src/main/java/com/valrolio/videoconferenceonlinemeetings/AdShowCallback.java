package com.valrolio.videoconferenceonlinemeetings;

/**
 * Handed to a show of the splash app-open ad by whoever waits on it.
 */
public interface AdShowCallback {
}
