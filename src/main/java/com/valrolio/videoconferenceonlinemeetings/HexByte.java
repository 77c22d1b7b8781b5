/*
 * Pairs a byte with its two-character hex text, computed once in the constructor so toString does
 * no work.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class HexByte implements Displayable {

  public static final HexByte ZERO;
  public static final HexByte ONE;

  static {
    HexByte result[] = new HexByte[256];

    // Values 128 to 255 wrap to negative bytes in the cast; only entries 0 and 1 are kept after
    // the loop.
    for (int i = 0; i < result.length; ++i) {
      result[i] = new HexByte((byte) i);
    }

    ZERO = result[0];
    ONE = result[1];
  }

  public HexByte(byte value) {
    this.value = value;

    char c[] = new char[2];
    HexEncoder.encodeByte(value, c, 0);
    hexValue = new String(c);
  }

  public final byte value;
  public final String hexValue;

  @Override
  public final String toString() {
    return hexValue;
  }
}
