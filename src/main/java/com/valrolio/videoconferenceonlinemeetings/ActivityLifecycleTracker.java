/*
 * Follows one activity through the lifecycle callbacks and, when a matching activity is later
 * paused, schedules a stop call on the main thread. savedToken is set from outside the class:
 * DispatchRunnable mode 2 writes it. onActivityDestroyed clears the activity reference and sets
 * stopped. onActivityPaused acts only after that, and only when started and finished are both
 * unset. When the reflected token and the hash match, it posts a mode 4 DispatchRunnable, then
 * sets finished and drops savedToken, so that step runs at most once.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows one activity's start and destroy. A later pause may post a mode 4 DispatchRunnable ahead
 * of everything queued on ActivityRecreator.mainHandler.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object savedToken;
    /**
     * Stored at construction because the activity field is nulled on destroy; onActivityPaused
     * compares the paused activity's hashCode against this value.
     */
    public final int activityHash;
    /**
     * Set by onActivityStarted for the tracked activity; once true, onActivityPaused does nothing.
     */
    public boolean started;
    /**
     * Set by onActivityDestroyed, not by onActivityStopped, which is empty.
     */
    public boolean stopped;
    /**
     * Set once the mode 4 runnable has been posted, which blocks any repeat.
     */
    public boolean finished;

    public ActivityLifecycleTracker(Activity activity) {
        this.started = false;
        this.stopped = false;
        this.finished = false;
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // After this, the tracker no longer holds the activity, and onActivityPaused cannot
            // compare against it; it relies on the token and activityHash instead.
            this.activity = null;
            this.stopped = true;
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        boolean tryFinish;
            // Proceeds only after the tracked activity was destroyed without ever reporting a
            // start, and only while nothing has been posted yet.
            if (this.stopped && !this.finished && !this.started) {
                Object thisToken = this.savedToken;
                Object loadedToken;

                checkToken: {
                    int loadedHash;
                    try {
                        // The token read through ActivityRecreator.tokenField must be the same object as savedToken, and
                        // the hash must match. Any mismatch or failure returns without posting.
                        loadedToken = ActivityRecreator.tokenField.get(activity);
                        if (loadedToken == thisToken) {
                            loadedHash = activity.hashCode();
                            if (loadedHash == this.activityHash) {
                                break checkToken;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable exception) {
                        return;
                    }
                }

                try {
                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                    // The four-argument constructor stores activityThread as payload and
                    // loadedToken as target, which matches mode 4's invoke(payload, target, ...).
                    // Any reflection failure returns and leaves finished and savedToken unchanged,
                    // so a later pause can try again.
                    ActivityRecreator.mainHandler.postAtFrontOfQueue(new DispatchRunnable(activityThread, loadedToken, 4, false));
                    tryFinish = true;
                } catch (Throwable exception) {
                    return;
                }

                // tryFinish is always true on this path, because every failure has already
                // returned.
                this.finished = tryFinish;
                this.savedToken = null;
            }

    }
}
