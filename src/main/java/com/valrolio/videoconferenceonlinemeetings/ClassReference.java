/*
 * Wraps a Java Class as a TypeProvider; two instances are equal and hash alike exactly when they
 * wrap equal classes, and the text form notes that Kotlin reflection is absent.
 */
package com.valrolio.videoconferenceonlinemeetings;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements TypeProvider {
    public final Class jClass;

    public ClassReference(Class jClass) {
        // A null class is rejected here, so hashCode and toString can use jClass without checks.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getTargetClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassReference && Intrinsics.areEqual(this.jClass, ((ClassReference)other).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

}
