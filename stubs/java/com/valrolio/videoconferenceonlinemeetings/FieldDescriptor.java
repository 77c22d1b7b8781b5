package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase's field descriptor: the name a field is written under.
 */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor a(String name) {
        return new FieldDescriptor(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
