package com.valrolio.videoconferenceonlinemeetings;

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
        Attributes merged = new Attributes();
        merged.values.putAll(attributes.values);
        merged.values.putAll(other.attributes.values);
        return new TelemetryBuilder(merged, other.schemaUrl != null ? other.schemaUrl : schemaUrl);
    }
}
