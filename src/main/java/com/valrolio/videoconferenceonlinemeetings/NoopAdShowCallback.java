package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A callback with nothing to do: kind 8 follows the push-token request the Application starts but
 * does not use, kind 10 an app-open ad shown with no one waiting.
 */
public final class NoopAdShowCallback implements OnCompleteListener, AdShowCallback {
    public final int kind;

    public NoopAdShowCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
    }
}
