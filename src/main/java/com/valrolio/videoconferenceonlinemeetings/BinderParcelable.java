/*
 * Writes a binder stub to the parcel instead of field data, so the receiving side gets a live link
 * back to this object; the stub is built on the first write.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {
    public final static Parcelable.Creator<BinderParcelable> CREATOR = new CreatorFactory(23);
    public BinderInterface stub;

    @Override
    public final int describeContents() {
        return 0;
    }

    public void onBundleReceived(int i, Bundle bundle) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes share one stub rather than each creating its own.
        synchronized (this) {
            if (this.stub == null) {
                this.stub = new BinderStub(this);
            }
            parcel.writeStrongBinder(this.stub.asBinder());
        }
    }
}
