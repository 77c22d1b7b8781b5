package com.valrolio.videoconferenceonlinemeetings;

/**
 * Gives the count of an Item.
 */
public interface CountProvider {
    int getCount(Object item);
}
