package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for WorkManager's obfuscated work spec; a is its id.
 */
public class jK {
    public String a;
}
