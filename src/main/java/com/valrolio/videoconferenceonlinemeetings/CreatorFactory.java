package com.valrolio.videoconferenceonlinemeetings;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a BinderParcelable back from a parcel, keeping its binder when it is one of this process.
 */
public final class CreatorFactory implements Parcelable.Creator<BinderParcelable> {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public BinderParcelable createFromParcel(Parcel parcel) {
        BinderParcelable result = new BinderParcelable();
        IBinder binder = parcel.readStrongBinder();
        if (binder instanceof BinderInterface) {
            result.stub = (BinderInterface) binder;
        }
        return result;
    }

    @Override
    public BinderParcelable[] newArray(int size) {
        return new BinderParcelable[size];
    }
}
