package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for WorkManager's obfuscated future of a worker's result.
 */
public interface uo {
}
