/*
 * Callback interface for a mute-state change and for a readiness signal.
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface ConnectionListener {

    void onMuteChanged(boolean isActive);

    void onReady();
}
