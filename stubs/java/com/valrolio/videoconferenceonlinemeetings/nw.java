package com.valrolio.videoconferenceonlinemeetings;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for OneSignal's obfuscated database: N inserts a row into a table.
 */
public class nw implements mw {
    public final SQLiteDatabase database;

    public nw(SQLiteDatabase database) {
        this.database = database;
    }

    public void N(String table, ContentValues values) {
        database.insert(table, null, values);
    }
}
