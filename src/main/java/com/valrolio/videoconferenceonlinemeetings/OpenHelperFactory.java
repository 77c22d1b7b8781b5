package com.valrolio.videoconferenceonlinemeetings;

/**
 * Makes an OpenHelper for a configuration.
 */
public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
