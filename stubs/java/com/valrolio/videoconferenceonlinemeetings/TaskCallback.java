package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's callback that runs once a check has answered.
 */
public interface TaskCallback {
    void execute(boolean result);
}
