package com.valrolio.videoconferenceonlinemeetings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Stand-in for OneSignal's wrapper of the fused location API; it hands on to the real one.
 */
public abstract class FusedLocationWrapper {
    public static void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationServices.FusedLocationApi.requestLocationUpdates(client, request, listener);
    }
}
