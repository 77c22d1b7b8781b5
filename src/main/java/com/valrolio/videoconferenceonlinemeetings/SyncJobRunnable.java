/*
 * When a sync run finishes, reports completion to the JobService that started it, passes on
 * whether the job should be rescheduled, and clears that shared flag.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.lang.ref.WeakReference;

public final class SyncJobRunnable extends SyncRunnable {
    /**
     * Held weakly, so jobFinished is skipped if the service is gone; both this field and jobParams
     * must be set before finishSync runs.
     */
    public WeakReference jobServiceRef;
    public JobParameters jobParams;

    public SyncJobRunnable(int firedAt) {
        super(firedAt);
    }

    @Override
    public final void finishSync() {
        com.onesignal.y.b(6, "LollipopSyncRunnable:JobFinished needsJobReschedule: " + SyncServiceState.getInstance().needsJobReschedule, null);

        // The flag is read into a local and reset before reporting, so this job gets the value
        // that was set and the next run starts at false.
        boolean needsJobReschedule = SyncServiceState.getInstance().needsJobReschedule;
        SyncServiceState.getInstance().needsJobReschedule = false;

        if (jobServiceRef.get() != null)
            ((JobService)jobServiceRef.get()).jobFinished(jobParams, needsJobReschedule);
    }
}
