/*
 * Wraps the platform SQLiteOpenHelper and hands database creation and upgrades to an
 * OpenHelperCallback, which also supplies the schema version.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * An SQLiteOpenHelper driven by an OpenHelperCallback; with useNoBackupDirectory the file lies in
 * the app's no-backup directory.
 */
public final class FrameworkOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    public final OpenHelperCallback callback;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory) {
        // With the flag set and a name given, the file goes to an absolute path under
        // getNoBackupFilesDir; a null name keeps the database in memory and ignores the flag.
        super(context, useNoBackupDirectory && name != null ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
