/*
 * Presents a BufferedSource as an InputStream in one of two ways. With mode 0 it reads straight
 * from an in-memory Buffer, which has no closed state, and close does nothing. Any other mode
 * reads through a RealSource: when its buffer is empty it pulls at most 8192 bytes from the
 * upstream source, and every call throws IOException "closed" once the source is closed.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class SourceInputStream extends InputStream {
    public final int mode;
    public final BufferedSource source;

    public SourceInputStream(BufferedSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final int available() throws IOException {
        int i = this.mode;
        BufferedSource bufferedSource = this.source;
        switch (i) {
            case 0:
                // The buffer size is a long and available() must return an int, so it is clamped;
                // 3,000,000,000 buffered bytes report as 2147483647.
                return (int) Math.min(((Buffer) bufferedSource).size, 2147483647L);
            default:
                RealSource realSource = (RealSource) bufferedSource;
                if (!realSource.closed) {
                    // Counts only bytes already buffered, not what the upstream source could still
                    // supply.
                    return (int) Math.min(realSource.buffer.size, 2147483647L);
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final void close() throws IOException {
        int i = this.mode;
        BufferedSource bufferedSource = this.source;
        switch (i) {
            case 0:
                // Closing a plain Buffer view leaves the buffer readable.
                break;
            default:
                ((RealSource) bufferedSource).close();
                break;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                Buffer buffer = (Buffer) this.source;
                if (buffer.size > 0) {
                    // Masking with 255 maps the signed byte to 0–255, so a 0xFF byte returns 255
                    // rather than -1, which is kept for end of stream.
                    return buffer.readByte() & 255;
                }
                return -1;
            default:
                RealSource realSource = (RealSource) this.source;
                if (!realSource.closed) {
                    Buffer buffer2 = realSource.buffer;
                    // The upstream source is read only when the buffer is empty, and its -1 is
                    // passed on as end of stream.
                    if (buffer2.size == 0 && realSource.source.read(buffer2, 8192L) == -1) {
                        return -1;
                    }
                    return realSource.buffer.readByte() & 255;
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                // Both forms append ".inputStream()" to the source's own text.
                return ((Buffer) this.source) + ".inputStream()";
            default:
                return ((RealSource) this.source) + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(bArr, "sink");
                return ((Buffer) this.source).read(bArr, i, i2);
            default:
                Intrinsics.checkNotNullParameter(bArr, "data");
                RealSource realSource = (RealSource) this.source;
                if (!realSource.closed) {
                    DialogHelper.checkOffsetAndCount(bArr.length, i, i2);
                    Buffer buffer = realSource.buffer;
                    // Each call makes at most one upstream read of 8192 bytes, so a caller asking
                    // for more than that may get fewer bytes and should loop.
                    if (buffer.size != 0 || realSource.source.read(buffer, 8192L) != -1) {
                        return realSource.buffer.read(bArr, i, i2);
                    }
                    return -1;
                }
                throw new IOException("closed");
        }
    }

    private final void noOp() {
    }
}
