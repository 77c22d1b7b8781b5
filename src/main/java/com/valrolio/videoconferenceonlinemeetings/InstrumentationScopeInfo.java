/*
 * Holds an instrumentation scope's name, version, schema URL and attributes as fields set once;
 * instances come only from the static create factory.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * The name, version, schema URL and attributes of an instrumentation scope.
 */
public final class InstrumentationScopeInfo {
    public static final int FLAGS = 0;
    public final String name;
    public final Object version;
    public final Object schemaUrl;
    public final Attributes attributes;

    private InstrumentationScopeInfo(String name, Object version, Object schemaUrl, Attributes attributes) {
        this.name = name;
        this.version = version;
        this.schemaUrl = schemaUrl;
        this.attributes = attributes;
    }

    /**
     * The only way to build one, since the constructor is private; values, nulls included, are
     * stored as given with no checks.
     */
    public static InstrumentationScopeInfo create(String name, Object version, Object schemaUrl, Attributes attributes) {
        return new InstrumentationScopeInfo(name, version, schemaUrl, attributes);
    }
}
