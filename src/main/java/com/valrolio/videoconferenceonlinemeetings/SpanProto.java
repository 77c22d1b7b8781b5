package com.valrolio.videoconferenceonlinemeetings;

/**
 * A span ready for protobuf output, with its encoded size.
 */
public class SpanProto {
    public final int serializedSize;

    public SpanProto(int serializedSize) {
        this.serializedSize = serializedSize;
    }
}
