package com.valrolio.videoconferenceonlinemeetings;

import android.os.Bundle;
import android.os.IBinder;

/**
 * The binder that a BinderParcelable writes into parcels; results sent to it reach the owner.
 */
public final class BinderStub extends RemoteCallbackStub implements BinderInterface {
    public final BinderParcelable owner;

    public BinderStub(BinderParcelable owner) {
        this.owner = owner;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        owner.onBundleReceived(resultCode, resultData);
    }
}
