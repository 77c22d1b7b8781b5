package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated in-app web view callback type.
 */
public interface a {
}
