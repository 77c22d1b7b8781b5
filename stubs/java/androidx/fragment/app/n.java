package androidx.fragment.app;

/**
 * Stand-in for the obfuscated name of FragmentManager; it is the real FragmentManager.
 */
public class n extends FragmentManager {
}
