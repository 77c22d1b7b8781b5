package com.valrolio.videoconferenceonlinemeetings;

import android.os.Bundle;
import android.os.IInterface;

/**
 * A binder interface that receives a result code and a bundle.
 */
public interface RemoteCallback extends IInterface {
    void send(int resultCode, Bundle resultData);
}
