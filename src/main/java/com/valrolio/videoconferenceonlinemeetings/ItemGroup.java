package com.valrolio.videoconferenceonlinemeetings;

import java.util.List;

/**
 * A group holding its items in the given list.
 */
public final class ItemGroup {
    public final List items;

    public ItemGroup(List items) {
        this.items = items;
    }
}
