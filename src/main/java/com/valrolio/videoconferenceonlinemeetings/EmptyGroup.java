/*
 * Exposes one shared ItemGroup built over an immutable empty list.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.Collections;

public abstract class EmptyGroup {
    public static final ItemGroup EMPTY = new ItemGroup(Collections.emptyList());
}
