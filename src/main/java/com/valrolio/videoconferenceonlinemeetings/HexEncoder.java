package com.valrolio.videoconferenceonlinemeetings;

/**
 * Writes bytes as lowercase hexadecimal text.
 */
public abstract class HexEncoder {
    public static final String DIGITS = "0123456789abcdef";

    /**
     * Writes the two hex digits of value into dest at offset and offset + 1.
     */
    public static void encodeByte(byte value, char[] dest, int offset) {
        dest[offset] = DIGITS.charAt((value >> 4) & 0xf);
        dest[offset + 1] = DIGITS.charAt(value & 0xf);
    }
}
