package com.valrolio.videoconferenceonlinemeetings;

/**
 * A piece of scheduled work and its constraints.
 */
public final class WorkRecord {
    public final Constraints constraints = new Constraints();

    /**
     * requiredNetworkType is an enum value counted from 1.
     */
    public static final class Constraints {
        public int requiredNetworkType;
    }
}
