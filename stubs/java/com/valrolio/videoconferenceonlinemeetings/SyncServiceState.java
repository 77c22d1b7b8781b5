package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's sync service state: whether the sync job must be scheduled again.
 */
public final class SyncServiceState {
    public static final SyncServiceState INSTANCE = new SyncServiceState();
    public boolean needsJobReschedule;

    public static SyncServiceState getInstance() {
        return INSTANCE;
    }
}
