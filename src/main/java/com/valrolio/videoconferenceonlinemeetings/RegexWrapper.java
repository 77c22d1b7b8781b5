package com.valrolio.videoconferenceonlinemeetings;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A wrapper class that encapsulates a native Java {@link java.util.regex.Pattern} instance for
 * regular expression operations.
 *
 * @see java.util.regex.Pattern
 */
public final class RegexWrapper implements Serializable {

    /**
     * Pattern implements Serializable, so the compiled pattern is serialized with the wrapper.
     */
    public final Pattern nativePattern;

    /**
     * Compiles the given regular expression into a pattern.
     *
     * @param pattern the expression to be compiled
     */
    public RegexWrapper(String pattern) {
        // Pattern.compile throws PatternSyntaxException on invalid syntax, so every instance holds
        // a compiled pattern.
        Pattern compiled = Pattern.compile(pattern);
        this.nativePattern = compiled;
    }

    /**
     * Returns the string representation of this pattern, as passed to {@link #RegexWrapper(String)}.
     */
    @Override
    public final String toString() {
        String text = this.nativePattern.toString();
        return text;
    }

}
