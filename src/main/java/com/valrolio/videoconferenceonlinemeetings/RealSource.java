package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;

/**
 * A source read through a buffer; once closed it refuses reads.
 */
public class RealSource {
    public final ByteSource source;
    public final Buffer buffer = new Buffer();
    public boolean closed;

    public RealSource(ByteSource source) {
        this.source = source;
    }

    public void close() throws IOException {
        if (!closed) {
            closed = true;
            source.close();
        }
    }
}
