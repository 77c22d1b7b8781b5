/*
 * Builds an open helper for a named database kept in the no-backup directory. It checks in order
 * that the callback, the stored context and the name are present, and the first one missing throws
 * IllegalArgumentException. It then makes a configuration with useNoBackupDirectory set to true
 * and passes its fields to a FrameworkOpenHelper.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.text.TextUtils;

public final class DatabaseConfigFactory implements OpenHelperFactory {
    public final Context context;

    public DatabaseConfigFactory(Context context) {
        this.context = context;
    }

    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        OpenHelperCallback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context appContext = this.context;
        if (appContext == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // TextUtils.isEmpty rejects both a null name and an empty name.
        if (TextUtils.isEmpty(configuration.name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The incoming configuration's own context is ignored; the factory's context is used, and
        // the no-backup flag is forced to true.
        OpenHelperConfiguration noBackupConfiguration = new OpenHelperConfiguration(appContext, configuration.name, callback, true);
        appContext = noBackupConfiguration.context;
        callback = noBackupConfiguration.callback;
        String name = noBackupConfiguration.name;
        boolean useNoBackupDirectory = noBackupConfiguration.useNoBackupDirectory;
        return new FrameworkOpenHelper(appContext, name, callback, useNoBackupDirectory);
    }
}
