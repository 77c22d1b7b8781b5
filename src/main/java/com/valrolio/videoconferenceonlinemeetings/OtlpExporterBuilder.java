package com.valrolio.videoconferenceonlinemeetings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;

/**
 * Configures an OTLP/HTTP span exporter: endpoint, headers and the request timeout in seconds.
 * Also (15) the splash's result callback for the write-settings screen: the splash handles the
 * result under its pending request code, which retries the network request.
 */
public final class OtlpExporterBuilder implements ActivityResultCallback<ActivityResult> {
    public final int timeoutSeconds;
    public final HeadersBuilder headers = new HeadersBuilder();
    public String endpoint = "http://localhost:4318/v1/traces";

    public Meet_CalSplashActivity splash;

    public OtlpExporterBuilder(Meet_CalSplashActivity splash, int kind) {
        this(0);
        this.splash = splash;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        splash.onActivityResult(splash.pendingRequestCode, result.getResultCode(), result.getData());
    }

    public OtlpExporterBuilder(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public OtlpExporterBuilder setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public OtlpHttpSpanExporter build() {
        return new OtlpHttpSpanExporter(endpoint, headers.headers, timeoutSeconds);
    }
}
