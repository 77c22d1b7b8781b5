/*
 * Holds an array of component entries and exposes it as a ComponentSource.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class ComponentArrayHolder
implements ComponentSource {
    public final ComponentEntry[] components;

    public ComponentArrayHolder(ComponentEntry[] entries) {
        this.components = entries;
    }
}
