package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONObject;

/**
 * Small checks and conversions: the bounds of a read into an array, and a JSON object's text.
 */
public final class DialogHelper {
    /**
     * Fails when offset and byteCount do not lie within an array of the given size.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }
}
