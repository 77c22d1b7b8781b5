package com.valrolio.videoconferenceonlinemeetings;

/**
 * Settings of an exporter's batches, handed to its HttpConnection.
 */
public interface BatchConfig {
}
