package com.valrolio.videoconferenceonlinemeetings;

/**
 * A set of byte strings that a source can be asked to match.
 */
public final class SelectOptions {
    public final ImmutableBytes[] options;

    public SelectOptions(ImmutableBytes... options) {
        this.options = options;
    }
}
