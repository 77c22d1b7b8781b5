package androidx.fragment.app;

/**
 * Stand-in for the obfuscated name of a fragment special-effects operation.
 */
public class t {
}
