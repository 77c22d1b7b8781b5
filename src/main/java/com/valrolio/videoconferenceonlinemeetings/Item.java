package com.valrolio.videoconferenceonlinemeetings;

/**
 * A counted, possibly flagged entry.
 */
public class Item {
    public int count;
    public boolean flagged;
}
