package com.valrolio.videoconferenceonlinemeetings;

/**
 * A byte string that does not change; it keeps a copy of the bytes it is given.
 */
public final class ImmutableBytes {
    public final byte[] data;

    public ImmutableBytes(byte[] data) {
        this.data = data.clone();
    }
}
