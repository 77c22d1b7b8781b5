package com.valrolio.videoconferenceonlinemeetings;

/**
 * Opens a database.
 */
public interface OpenHelper {
}
