package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase's helpers of enums kept as ints (counted from 1, 0 for null): two values
 * are the same constant when the ints are equal, and the int is the hash.
 */
public abstract class EnumValues {
    public static boolean equal(int first, int second) {
        return first == second;
    }

    public static int hash(int value) {
        return value;
    }
}
