package com.valrolio.videoconferenceonlinemeetings;

/**
 * A protobuf field: its number and the size of its encoded tag.
 */
public final class ProtoWriter {
    public final int fieldNumber;
    public final int tagSize;

    /**
     * The tag is the field number shifted left by 3 plus the wire type, as a varint.
     */
    public ProtoWriter(int fieldNumber, int wireType) {
        this.fieldNumber = fieldNumber;
        this.tagSize = VarintUtil.varintSize((fieldNumber << 3) | wireType);
    }
}
