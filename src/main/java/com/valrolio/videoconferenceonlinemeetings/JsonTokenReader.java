/*
 * Wraps an android JsonReader so callers can peek and read without handling IOException. Each
 * method forwards to the reader and rethrows a failure as UncheckedIOException.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A JSON reader whose tokens are numbered from 1 in android.util.JsonToken's order (1 begin array,
 * 3 begin object, 7 number, ...); read failures are unchecked.
 */
public final class JsonTokenReader {
    public final JsonReader reader;

    public JsonTokenReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            // Ordinal plus one: BEGIN_ARRAY, ordinal 0, gives 1, the value JsonValues tests for to
            // detect an array.
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
