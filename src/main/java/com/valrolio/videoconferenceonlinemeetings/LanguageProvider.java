package com.valrolio.videoconferenceonlinemeetings;

/**
 * Gives the device's language code.
 */
public interface LanguageProvider {
    String getLanguageCode();
}
