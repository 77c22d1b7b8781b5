package com.valrolio.videoconferenceonlinemeetings;

/**
 * Base of function objects, carrying how many arguments they take.
 */
public abstract class ZeroArgLambda {
    public final int arity;

    protected ZeroArgLambda(int arity) {
        this.arity = arity;
    }
}
