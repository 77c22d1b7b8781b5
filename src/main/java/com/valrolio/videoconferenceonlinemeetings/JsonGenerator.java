/*
 * Writes each message as a one-field JSON object holding its serialized size, UTF-8 encoded,
 * straight to the wrapped stream. Closing the generator closes that stream.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes messages as JSON objects to a stream.
 */
public final class JsonGenerator implements Closeable {
    public final OutputStream out;

    public JsonGenerator(OutputStream out) {
        this.out = out;
    }

    public void writeMessage(SpanProto message) throws IOException {
        // Objects are written back to back with no separator, so two messages give {…}{…}, not an
        // array.
        out.write(("{\"serializedSize\":" + message.serializedSize + "}").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
