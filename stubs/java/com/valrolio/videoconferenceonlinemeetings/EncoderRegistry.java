package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase's encoder registry: takes the encoder of each type.
 */
public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class type, Object encoder);
}
