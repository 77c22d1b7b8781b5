package com.valrolio.videoconferenceonlinemeetings;

/**
 * A screen that hosts a MeetingActionTask (create, join, pre-call); every BaseActivity is one.
 */
public interface HostActivity {
}
