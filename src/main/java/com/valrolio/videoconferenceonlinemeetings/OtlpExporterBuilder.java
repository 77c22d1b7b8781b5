package com.valrolio.videoconferenceonlinemeetings;

/**
 * Configures an OTLP/HTTP span exporter: endpoint, headers and the request timeout in seconds.
 */
public final class OtlpExporterBuilder {
    public final int timeoutSeconds;
    public final HeadersBuilder headers = new HeadersBuilder();
    public String endpoint = "http://localhost:4318/v1/traces";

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
