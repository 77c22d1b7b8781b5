package com.valrolio.videoconferenceonlinemeetings;

import android.os.Trace;

/**
 * Stand-in for Firebase's factory of a named component: creates it through the component's own
 * factory inside a trace section carrying the name.
 */
public final class NamedComponentFactory implements InstanceFactory {
    public final String name;
    public final ComponentDefinition component;
    public final int kind;

    public NamedComponentFactory(String name, ComponentDefinition component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentLookup container) {
        Trace.beginSection(name);
        try {
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
