package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * String helpers of the SDK.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The 0-based position of an enum kept as an int counted from 1.
     */
    public static int ordinal(int value) {
        return Ordinals.ordinal(value);
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * Puts name with the first code into codes and returns the second code, so that a caller can
     * store two consecutive codes with one line.
     */
    public static int errorCode(String name, int code, int nextCode, JSONObject codes) {
        try {
            codes.put(name, code);
        } catch (JSONException ignored) {
        }
        return nextCode;
    }
}
