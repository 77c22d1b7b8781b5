package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase's encoder configuration: registers the encoders of a set of types.
 */
public interface EncoderConfigurator {
    void configure(EncoderRegistry registry);
}
