package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase's obfuscated field descriptor: the name a field is written under.
 */
public final class bh {
    public final String name;

    public bh(String name) {
        this.name = name;
    }

    public static bh a(String name) {
        return new bh(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
