/*
 * A marker interface that extends the platform's IInterface for binder interfaces and declares no
 * methods of its own.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
