package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for WorkManager's obfuscated holder of a scheduler a, which e(specs) schedules.
 */
public class Md {
    public Scheduler a;

    public interface Scheduler {
        void e(jK[] specs);
    }
}
