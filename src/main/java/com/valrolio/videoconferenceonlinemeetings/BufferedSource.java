/*
 * Declares a byte source with its own buffer for reading typed values. It reads single bytes,
 * shorts, ints, longs, decimal and hexadecimal numbers, byte arrays, byte strings, and text in
 * UTF-8 or a given charset. It also declares buffering checks (request, require), searches
 * (indexOf, rangeEquals, select), skip, peek and an InputStream view. Extending
 * ReadableByteChannel lets implementations be used as NIO channels.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    int select(SelectOptions selector);
    InputStream inputStream();
    long readDecimalLong() throws EOFException;
    ImmutableBytes readByteString(long byteCount);
    byte[] readByteArray();
    boolean exhausted();
    long readHexadecimalUnsignedLong() throws EOFException;
    byte readByte();
    int readInt();
    long readLong() throws EOFException;
    short readShort() throws EOFException;
    Buffer buffer();
    void require(long byteCount);
    void skip(long byteCount);
    boolean request(long byteCount);
    long indexOf(ImmutableBytes bytes);
    boolean rangeEquals(long fromIndex, ImmutableBytes bytes);
    void readFully(byte[] sink) throws EOFException;
    void readFullyBuffer(Buffer sink, long byteCount) throws EOFException;
    String readString(Charset charset);
    String readUtf8(long byteCount) throws EOFException;
    String readUtf8Line() throws EOFException;
    ImmutableBytes readAllByteString();
    RealSource peek();
}
