package com.valrolio.videoconferenceonlinemeetings;

/**
 * A sequence kept in an array.
 */
public abstract class BaseSequence {
    public final Object[] elements;

    public BaseSequence(Object[] elements) {
        this.elements = elements;
    }
}
