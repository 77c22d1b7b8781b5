package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

/**
 * Stand-in for Firebase's obfuscated encoder context: e writes a long field, a an object field.
 */
public interface uv {
    uv e(bh field, long value) throws IOException;

    uv a(bh field, Object value) throws IOException;
}
