package com.valrolio.videoconferenceonlinemeetings;

/**
 * Sizes of protobuf varints.
 */
public abstract class VarintUtil {
    /**
     * Seven bits per byte; a negative int is sign-extended to 10 bytes.
     */
    public static int varintSize(int value) {
        if (value < 0) {
            return 10;
        }
        int size = 1;
        while ((value >>>= 7) != 0) {
            size++;
        }
        return size;
    }
}
