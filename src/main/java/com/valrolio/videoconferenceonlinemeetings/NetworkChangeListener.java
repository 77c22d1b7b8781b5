package com.valrolio.videoconferenceonlinemeetings;

/**
 * A screen whose pages are rebuilt by ConnectivityChangeReceiver when the connection changes.
 */
public interface NetworkChangeListener {
}
