/*
 * Saved view state that carries a nested layout Parcelable after the superclass state and reads it
 * back in the same order.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends androidx.customview.view.AbsSavedState {
    public Parcelable layoutState;
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(3);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // This value is written after super's data because the reading constructor calls super
        // first and then reads it.
        parcel.writeParcelable(this.layoutState, 0);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Without a given loader, the class loader of RecyclerView.LayoutManager is used.
        ClassLoader loader = classLoader != null ? classLoader : androidx.recyclerview.widget.RecyclerView.LayoutManager.class.getClassLoader();
        this.layoutState = parcel.readParcelable(loader);
    }

    /**
     * Used when saving; layoutState stays null until the caller assigns it.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
