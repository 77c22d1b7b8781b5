/*
 * apply gives String.valueOf(value), so a null value becomes the text "null", never a null result.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.function.Function;

/**
 * Turns a value into its text.
 */
public class Converter implements Function<Object, String> {
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object value) {
        return String.valueOf(value);
    }
}
