/*
 * Kotlin function reference bound to a receiver and naming updateEnabledCallbacks with zero arity;
 * invoking it calls e() on the receiver and returns Unit. Equality and hashing follow the
 * reference's name, signature and owner, and without Kotlin reflection the reference serves as its
 * own reflected form.
 */
package com.valrolio.videoconferenceonlinemeetings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectiveFunction extends FunctionReference implements Function0, Lambda, KFunction, Invocable {
    public final KFunction reflect() {
        return this;
    }


    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ReflectiveFunction)) {
            // Any other KFunction is compared against the reflected form, which is filled lazily
            // with this instance.
            if (other instanceof KFunction) {
                KFunction reflected = this.reflected;
                if (reflected == null) {
                    this.reflect();
                    this.reflected = this;
                    reflected = this;
                }

                return other.equals(reflected);
            } else {
                return false;
            }
        } else {
            ReflectiveFunction that = (ReflectiveFunction)other;
            // Two references match when name, signature, flags, arity, receiver and owner all
            // agree; kind is not compared.
            return this.name.equals(that.name) && this.signature.equals(that.signature) && this.flags == that.flags && this.arity == that.arity && Intrinsics.areEqual(this.receiver, that.receiver) && Intrinsics.areEqual(this.getOwner(), that.getOwner());
        }
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        // Example: owner hash h, name hash n and signature hash s give (31h + n) * 31 + s; a null
        // owner drops the first term, and the receiver is not hashed.
        int ownerHash = this.getOwner() == null ? 0 : this.getOwner().hashCode() * 31;
        return (ownerHash + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public final Object invoke() {
        // Kind 0, 1 and any other value all run the same call.
        switch (this.kind) {
            case 0:{
                ((androidx.activity.a) this.receiver).e();
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                ((androidx.activity.a) this.receiver).e();
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final String toString() {
        KFunction reflected = this.reflected;
        if (reflected == null) {
            this.reflect();
            this.reflected = this;
            reflected = this;
        }

        // While reflected is this, the text comes from name: <init> reads as a constructor,
        // anything else as a function.
        return reflected != this ? reflected.toString() : ("<init>".equals(this.name) ? "constructor (Kotlin reflection is not available)" : "function " + this.name + " (Kotlin reflection is not available)");
    }

    public ReflectiveFunction(Object receiver, int kind) {
        super(receiver, androidx.activity.a.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", false);
        this.kind = kind;
        this.arity = 0;
        this.flags = 0;
    }

    public final int kind;
    public final int arity;
    public final int flags;
}
