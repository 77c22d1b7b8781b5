package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

/**
 * Stand-in for Firebase's encoder context: e writes a long field, a an object field.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext e(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext a(FieldDescriptor field, Object value) throws IOException;
}
