package com.valrolio.videoconferenceonlinemeetings;

/**
 * A function that reports how many arguments it takes.
 */
public interface Lambda {
    int getArity();
}
