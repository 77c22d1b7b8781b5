/*
 * Static helpers for protobuf-style size math and JSON output of span messages. The scalar and
 * byte helpers treat a zero number or empty byte array as costing nothing, since such a field is
 * not written, while a present field costs its tag, any varint length prefix and its payload.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public abstract class ProtoUtil {

  /**
   * A 16-byte id field: length prefix for 16 plus the 16 bytes, tag not counted.
   */
  public static final int TRACE_ID_FIELD_SIZE =
      VarintUtil.varintSize(16) + 16;

  public static final int SPAN_ID_FIELD_SIZE =
      VarintUtil.varintSize(8) + 8;

  public static final boolean JACKSON_PRESENT;

  public static final byte[] EMPTY_BYTES = new byte[0];

  static {
    // Jackson is detected once by class name at class load, so toJson never touches it when it is
    // absent.
    boolean jacksonPresent;
    try {
      Class.forName("com.fasterxml.jackson.core.JsonFactory");
      jacksonPresent = true;
    } catch (ClassNotFoundException e) {
      jacksonPresent = false;
    }
    JACKSON_PRESENT = jacksonPresent;
  }
  public static String toJson(SpanProto span) {
    if (!JACKSON_PRESENT) {

      // Without Jackson no JSON is produced and callers get an empty string.
      return "";
    }

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try (JsonGenerator generator = new JsonGenerator(bos)) {
      generator.writeMessage(span);
    } catch (IOException e) {

       throw new UncheckedIOException(
          "Serialization error, this is likely a bug in OpenTelemetry.", e);


    }
    byte[] serialized = bos.toByteArray();

    // drop the first and the last character of the output
    return new String(serialized, 1, serialized.length - 2, StandardCharsets.UTF_8);
  }

  public static int sizeOfBytes(ProtoWriter writer, byte[] bytes) {
    // Example: 5 bytes with a 1-byte tag cost 1 + 5 + varintSize(5).
    return bytes.length == 0 ? 0 : writer.tagSize + bytes.length + VarintUtil.varintSize(bytes.length);
  }

  public static int sizeOfFixed64(ProtoWriter writer, long value) {
    return value == 0 ? 0 : writer.tagSize + 8;
  }

  /**
   * Unlike the scalar helpers, a nested message is counted even when its serialized size is 0.
   */
  public static int sizeOfMessage(ProtoWriter writer, SpanProto message) {
    int size = message.serializedSize;
    return writer.tagSize + size + VarintUtil.varintSize(size);
  }

  public static int sizeOfMessages(ProtoWriter writer, SpanProto[] messages) {
    int tagSize = writer.tagSize;
    int size = 0;
    for (SpanProto message : messages) {
      int size2 = message.serializedSize;

      size += tagSize + size2 + VarintUtil.varintSize(size2);
    }
    return size;
  }

  public static int sizeOfInt32(ProtoWriter writer, int value) {
    return value == 0 ? 0 : writer.tagSize + VarintUtil.varintSize(value);
  }

  public static byte[] toUtf8Bytes(String text) {
    return text != null && !text.isEmpty() ? text.getBytes(StandardCharsets.UTF_8) : EMPTY_BYTES;
  }
}
