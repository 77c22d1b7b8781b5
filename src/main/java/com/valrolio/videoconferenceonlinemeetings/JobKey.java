package com.valrolio.videoconferenceonlinemeetings;

/**
 * The key under which a context holds its Job.
 */
public abstract class JobKey {
    public static final Object KEY = Job.class;
}
