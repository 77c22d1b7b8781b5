// Stand-in for Firebase Remote Config's ConfigFetchHandler, renamed (Firebase is not served by a registry): its
// settings, the request headers, the cached config read before a fetch, and the fetched values.
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class RemoteConfigClient {
    /** Twelve hours, in seconds. */
    public static long defaultFetchInterval = 43200L;
    public final ConfigSettings settings;
    public final HashMap<String, String> defaultsMap = new HashMap<>();
    public final TaskCompletionSource<Object> fetcher = new TaskCompletionSource<>();
    public final Executor executor = ResultMapper.INSTANCE;
    final Map<String, String> fetched = new HashMap<>();

    RemoteConfigClient(Context context) {
        settings = new ConfigSettings(context);
        fetcher.setResult(null);
    }
}
