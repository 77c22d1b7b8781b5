package com.valrolio.videoconferenceonlinemeetings;

/**
 * Receives an SdkConfig to set itself up; each implementation decides what is applied.
 */
public interface Initializer {
    void initialize(SdkConfig config);
}
