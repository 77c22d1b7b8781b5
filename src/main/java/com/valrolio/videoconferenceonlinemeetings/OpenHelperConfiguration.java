/*
 * Holds the context, database name, creation callback and no-backup flag that an OpenHelperFactory
 * receives to build an OpenHelper; every field is final.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

/**
 * Where and how a database is opened.
 */
public final class OpenHelperConfiguration {
    public final Context context;
    public final String name;
    /**
     * Its version field gives the schema version to open at.
     */
    public final OpenHelperCallback callback;
    public final boolean useNoBackupDirectory;

    public OpenHelperConfiguration(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
