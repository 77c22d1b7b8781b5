/*
 * Holds the context, file name, settings and flag it was built with, without opening anything;
 * each field is final and set once in the constructor.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

/**
 * A database handle on a file of the app.
 */
public class HandleImpl implements Handle {
    public final Context context;
    public final String name;
    public final Settings settings;
    public final boolean flag;

    public HandleImpl(Context context, String name, Settings settings, boolean flag) {
        this.context = context;
        this.name = name;
        this.settings = settings;
        this.flag = flag;
    }
}
