package com.valrolio.videoconferenceonlinemeetings;

/**
 * A shared constant read at start-up.
 */
public final class AppConstants {
    public static int value;
}
