package com.valrolio.videoconferenceonlinemeetings;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies bytes: read moves up to byteCount of them into the sink and returns how many, or -1 at
 * the end.
 */
public interface ByteSource extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;
}
