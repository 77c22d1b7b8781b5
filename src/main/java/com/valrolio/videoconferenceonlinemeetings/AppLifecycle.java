/*
 * Counts resumed activities and sends ON_RESUME to its registry only once: the first resume
 * dispatches and clears pendingResume, so no later resume sends the event again.
 */
package com.valrolio.videoconferenceonlinemeetings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The whole process's lifecycle: started while an activity is started, resumed while one is resumed.
 */
public final class AppLifecycle implements LifecycleOwner {
    public int startCount;
    public int resumeCount;
    public boolean pendingStart = true;
    public boolean pendingResume = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public void onActivityResumed() {
        // Pre-increment: the first call moves the count from 0 to 1 and dispatches; a second call
        // reaches 2 and sends nothing.
        if (++resumeCount == 1 && pendingResume) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            pendingResume = false;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
