/*
 * Abstract Binder base for RemoteCallback implementations, with a static transaction constant set
 * to 0.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.Binder;

public abstract class RemoteCallbackStub
extends Binder implements RemoteCallback {
    public static final int NO_TRANSACTION;

    static {
        NO_TRANSACTION = 0;
    }
}
