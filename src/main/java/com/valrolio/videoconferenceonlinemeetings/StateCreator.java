/*
 * Recreates SavedState objects from a parcel for Android's Parcelable machinery; the one-argument
 * form passes a null class loader.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SavedState back from a parcel.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    /**
     * Returns an array of nulls of the requested size, as newArray requires.
     */
    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
