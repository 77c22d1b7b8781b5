// Stand-in for Firebase Messaging's token request, renamed (Firebase is not served by a registry). There is no push
// server, so the request fails as it does on a device without Play services.
package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public class TokenTask implements Runnable {
    private final TaskCompletionSource source;

    public TokenTask(FirebaseMessaging messaging, TaskCompletionSource source, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
