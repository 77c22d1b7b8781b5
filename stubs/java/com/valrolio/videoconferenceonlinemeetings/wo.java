package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for WorkManager's obfuscated "retry" result of a worker.
 */
public class wo {
}
