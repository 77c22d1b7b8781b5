package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

/**
 * Stand-in for Firebase's obfuscated object encoder: writes a value's fields into an encoder
 * context (uv).
 */
public interface tv {
    void encode(Object value, Object context) throws IOException;
}
