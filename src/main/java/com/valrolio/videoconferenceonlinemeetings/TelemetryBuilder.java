/*
 * Describes the telemetry source as attributes plus an optional schema URL. DEFAULT supplies a
 * service name and the SDK language. withResource builds a new instance by feeding both attribute
 * maps into a Builder, this one's first, so neither input is changed.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.Map;

/**
 * The resource that emits telemetry: its attributes, sent with every export.
 */
public final class TelemetryBuilder {
    public static final TelemetryBuilder DEFAULT = create(Attributes.of(ResourceAttributeKeys.SERVICE_NAME, "unknown_service:java", new AttributeKey("telemetry.sdk.language"), "java"), null);
    public final Attributes attributes;
    public final String schemaUrl;

    private TelemetryBuilder(Attributes attributes, String schemaUrl) {
        this.attributes = attributes;
        this.schemaUrl = schemaUrl;
    }

    public static TelemetryBuilder create(Attributes attributes, String schemaUrl) {
        return new TelemetryBuilder(attributes, schemaUrl);
    }

    /**
     * Merges the other resource into this one; its attributes win on equal names.
     */
    public TelemetryBuilder withResource(TelemetryBuilder other) {
        Builder merged = new Builder();
        // Pairs go in as key, value, key, value, and other's pairs are added after this one's.
        for (Map.Entry<String, Object> entry : attributes.asMap().entrySet()) {
            merged.pairs.add(entry.getKey());
            merged.pairs.add(entry.getValue());
        }
        for (Map.Entry<String, Object> entry : other.attributes.asMap().entrySet()) {
            merged.pairs.add(entry.getKey());
            merged.pairs.add(entry.getValue());
        }
        // The other resource's schema URL wins unless it is null, in which case this one's is
        // kept.
        return new TelemetryBuilder(merged.build(), other.schemaUrl != null ? other.schemaUrl : schemaUrl);
    }
}
