package com.valrolio.videoconferenceonlinemeetings;

import android.os.IInterface;

/**
 * The binder side of a BinderParcelable.
 */
public interface BinderInterface extends IInterface {
}
