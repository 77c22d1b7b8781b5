package com.valrolio.videoconferenceonlinemeetings;

/**
 * Log tags of the work scheduler.
 */
public abstract class WorkLog {
    /**
     * "WM-" plus the name, cut to the 23 characters a log tag may have.
     */
    public static String tag(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
