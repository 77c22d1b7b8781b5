package com.valrolio.videoconferenceonlinemeetings;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates and upgrades a database of the given version.
 */
public abstract class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
