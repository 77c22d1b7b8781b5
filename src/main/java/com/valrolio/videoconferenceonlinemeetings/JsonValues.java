/*
 * Parses numbers and points from the reader inside a JsonTokenReader, using its peek numbering,
 * where 1 marks an array. readFloat takes a bare number or the first entry of an array. readPoint
 * takes a two-number array or an object with x and y keys, reads each coordinate through
 * readFloat, and then scales both.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads numbers and points from JSON: a number alone or first in an array, and a point as [x, y]
 * or {"x": x, "y": y}, scaled.
 */
public abstract class JsonValues {
    public static float readFloat(JsonTokenReader tokens) {
        JsonReader reader = tokens.reader;
        try {
            if (tokens.peek() != 1) {
                return (float) reader.nextDouble();
            }
            reader.beginArray();
            float value = (float) reader.nextDouble();
            // Extra entries are skipped so the reader ends past the closing bracket; [2, 5, 9]
            // yields 2.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static PointF readPoint(JsonTokenReader tokens, float scale) {
        JsonReader reader = tokens.reader;
        // A coordinate missing from an object stays 0.
        float x = 0f;
        float y = 0f;
        try {
            if (tokens.peek() == 1) {
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            } else {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("x")) {
                        // Going through readFloat lets a coordinate itself be an array, as in
                        // {"x": [3], "y": 4}.
                        x = readFloat(tokens);
                    } else if (name.equals("y")) {
                        y = readFloat(tokens);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Scaling comes after parsing and applies to both axes: [10, 20] with scale 2 gives (20,
        // 40).
        return new PointF(x * scale, y * scale);
    }
}
