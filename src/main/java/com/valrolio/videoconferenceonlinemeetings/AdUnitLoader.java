/*
 * Declares one operation: load the ad for a unit id and report the result through the given
 * callback.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;

public interface AdUnitLoader {
    void loadAd(Context context, String adUnitId, NoopAdShowCallback callback);
}
