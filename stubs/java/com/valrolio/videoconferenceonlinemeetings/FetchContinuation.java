// Stand-in for Firebase Remote Config's fetch step, renamed (Firebase is not served by a registry). A fetch needs the
// Remote Config server, which cannot be had here, so it fails and the values in use stay.
package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;

public class FetchContinuation implements Continuation<Object, Task<Object>> {
    public FetchContinuation(RemoteConfigClient client, long minimumFetchIntervalSeconds, HashMap headers) {
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        return Tasks.forException(new IOException("Remote Config fetch failed: no server"));
    }
}
