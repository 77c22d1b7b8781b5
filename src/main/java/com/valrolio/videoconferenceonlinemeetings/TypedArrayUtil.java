/*
 * A static helper that returns TypedArray.getType for the attribute at the given index.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.res.TypedArray;

public abstract class TypedArrayUtil {
    public static int getAttributeType(TypedArray typedArray, int i) {
        return typedArray.getType(i);
    }
}
