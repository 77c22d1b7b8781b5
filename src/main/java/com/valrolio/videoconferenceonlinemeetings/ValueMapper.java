package com.valrolio.videoconferenceonlinemeetings;

/**
 * Makes the component kept for an instrumentation scope.
 */
public interface ValueMapper {
    Object map(InstrumentationScopeInfo scope);
}
