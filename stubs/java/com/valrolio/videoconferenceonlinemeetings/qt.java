package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for core's obfuscated font request: i is the callback to tell.
 */
public class qt {
    public Object i;
}
