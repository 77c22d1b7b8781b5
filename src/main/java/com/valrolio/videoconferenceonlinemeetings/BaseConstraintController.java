package com.valrolio.videoconferenceonlinemeetings;

/**
 * Decides, for work that has its constraint, whether the tracked state holds the work back.
 */
public abstract class BaseConstraintController {
    public final ConstraintSource source;

    public BaseConstraintController(ConstraintSource source) {
        this.source = source;
    }

    public abstract boolean isConstrained(Object state);

    public abstract boolean matchesRequirements(WorkRecord spec);
}
