package com.valrolio.videoconferenceonlinemeetings;

/**
 * The names a JSON reader looks for, in the order given.
 */
public final class ReaderOptions {
    public final String[] names;

    public ReaderOptions(String[] names) {
        this.names = names;
    }

    public static ReaderOptions of(String... names) {
        return new ReaderOptions(names.clone());
    }
}
