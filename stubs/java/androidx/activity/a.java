package androidx.activity;

/**
 * Stand-in for the obfuscated name of the back-press dispatcher of later androidx.activity
 * versions; e() is its updateEnabledCallbacks. It keeps a real OnBackPressedDispatcher.
 */
public class a {
    public final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
    public boolean hasEnabledCallbacks;

    public void e() {
        hasEnabledCallbacks = dispatcher.hasEnabledCallbacks();
    }
}
