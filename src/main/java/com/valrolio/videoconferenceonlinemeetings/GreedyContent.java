package com.valrolio.videoconferenceonlinemeetings;

import java.util.ListIterator;

/**
 * Content that takes over other contents of its layer.
 */
public interface GreedyContent {
    void absorbContent(ListIterator contents);
}
