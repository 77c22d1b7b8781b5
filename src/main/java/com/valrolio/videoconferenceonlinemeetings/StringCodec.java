package com.valrolio.videoconferenceonlinemeetings;

/**
 * The name, version, schema URL and attributes of an instrumentation scope.
 */
public final class StringCodec {
    public static final int FLAGS = 0;
    public final String name;
    public final Object version;
    public final Object schemaUrl;
    public final Attributes attributes;

    private StringCodec(String name, Object version, Object schemaUrl, Attributes attributes) {
        this.name = name;
        this.version = version;
        this.schemaUrl = schemaUrl;
        this.attributes = attributes;
    }

    public static StringCodec create(String name, Object version, Object schemaUrl, Attributes attributes) {
        return new StringCodec(name, version, schemaUrl, attributes);
    }
}
