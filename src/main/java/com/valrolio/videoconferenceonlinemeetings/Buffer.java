package com.valrolio.videoconferenceonlinemeetings;

import java.io.EOFException;

/**
 * Bytes in memory, read from the front and written at the back; size is how many are held.
 */
public class Buffer {
    public long size;
    public byte[] data = new byte[64];
    public int head;

    public void write(byte[] source, int offset, int byteCount) {
        if (head + size + byteCount > data.length) {
            byte[] grown = new byte[Math.max(data.length, (int) size + byteCount) * 2];
            System.arraycopy(data, head, grown, 0, (int) size);
            data = grown;
            head = 0;
        }
        System.arraycopy(source, offset, data, head + (int) size, byteCount);
        size += byteCount;
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        size--;
        return data[head++];
    }

    /**
     * Moves up to byteCount bytes into sink; -1 when the buffer is empty.
     */
    public int read(byte[] sink, int offset, int byteCount) {
        if (size == 0) {
            return -1;
        }
        int count = (int) Math.min(byteCount, size);
        System.arraycopy(data, head, sink, offset, count);
        head += count;
        size -= count;
        return count;
    }
}
