package com.valrolio.videoconferenceonlinemeetings;

/**
 * Static logging front used by the SDK. Every call writes its arguments to Logcat under the tag
 * last chosen with getLogger, tag or withTag ("VideoSDK" until then).
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static LifecycleHolder getLogger(String tag) {
        return withTag(tag);
    }

    public static LifecycleHolder tag(String tag) {
        return withTag(tag);
    }

    public static LifecycleHolder withTag(String tag) {
        LifecycleHolder.currentTag = tag;
        return new LifecycleHolder(tag);
    }

    /**
     * Makes sure a tag is set, so that static calls made before any getLogger call still log.
     */
    public static void ensureInitialized() {
        if (LifecycleHolder.currentTag == null) {
            LifecycleHolder.currentTag = "VideoSDK";
        }
    }

    public static void logEntry(Object... args) {
        LifecycleHolder.write(android.util.Log.VERBOSE, LifecycleHolder.currentTag, args);
    }

    public static void trace(Object... args) {
        LifecycleHolder.write(android.util.Log.VERBOSE, LifecycleHolder.currentTag, args);
    }

    public static void debug(Object... args) {
        LifecycleHolder.write(android.util.Log.DEBUG, LifecycleHolder.currentTag, args);
    }

    public static void log(Object... args) {
        LifecycleHolder.write(android.util.Log.INFO, LifecycleHolder.currentTag, args);
    }

    public static void logWarning(Object... args) {
        LifecycleHolder.write(android.util.Log.WARN, LifecycleHolder.currentTag, args);
    }

    public static void warn(Object... args) {
        LifecycleHolder.write(android.util.Log.WARN, LifecycleHolder.currentTag, args);
    }

    public static void logError(Object... args) {
        LifecycleHolder.write(android.util.Log.ERROR, LifecycleHolder.currentTag, args);
    }

    public static void error(Object... args) {
        LifecycleHolder.write(android.util.Log.ERROR, LifecycleHolder.currentTag, args);
    }
}
