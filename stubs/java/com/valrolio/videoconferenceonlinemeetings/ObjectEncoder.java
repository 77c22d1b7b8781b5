package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

/**
 * Stand-in for Firebase's object encoder: writes a value's fields into an encoder
 * context (ObjectEncoderContext).
 */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
