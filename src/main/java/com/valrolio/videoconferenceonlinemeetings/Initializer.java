package com.valrolio.videoconferenceonlinemeetings;

/**
 * Receives an SdkConfig to set itself up; each implementation decides what is applied.
 */
public interface Initializer {
    void initialize(SdkConfig config);

    /**
     * Start-up of the app's HTTP request queue, once the Application has set the shared client;
     * requests queue on that client's own dispatcher, so nothing more is needed.
     */
    static void initialize() {
    }
}
