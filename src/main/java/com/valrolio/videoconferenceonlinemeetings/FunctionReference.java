package com.valrolio.videoconferenceonlinemeetings;

/**
 * A reference to a named function of an owner class, bound to a receiver.
 */
public abstract class FunctionReference {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public KFunction reflected;

    public FunctionReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * The owner class wrapped as a ClassReference, or null when there is none.
     */
    public Object getOwner() {
        return owner == null ? null : new ClassReference(owner);
    }
}
