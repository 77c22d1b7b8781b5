package com.valrolio.videoconferenceonlinemeetings;

/**
 * Resource attribute names of the OpenTelemetry semantic conventions.
 */
public final class ResourceAttributeKeys {
    public static final AttributeKey SERVICE_NAME = new AttributeKey("service.name");
    public static final AttributeKey SERVICE_VERSION = new AttributeKey("service.version");

    private ResourceAttributeKeys() {
    }
}
