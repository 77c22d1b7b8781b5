package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated executor type that runs tasks at background priority.
 */
public interface jv {
}
