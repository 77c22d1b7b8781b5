/*
 * Starts periodic fused location requests through a GoogleApiClient as soon as it is constructed,
 * and keeps the most recent location in lastLocation. Updates are delivered to this object's
 * listener callback.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdater implements LocationListener {
    public final GoogleApiClient googleApiClient;
    public Location lastLocation;

    public LocationUpdater(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
        startLocationUpdates();
    }

    public final void startLocationUpdates() {
        // The interval is 270000 ms when com.onesignal.y.A() returns true and 570000 ms otherwise.
        // It is used as both the normal and the fastest interval, and the maximum wait is 1.5
        // times it, for example 405000 ms for the shorter interval.
        long requestInterval = com.onesignal.y.A() ? 270000L : 570000L;

        GoogleApiClient client = this.googleApiClient;
        // With a null client no request is made and lastLocation stays null.
        if (client != null) {
            LocationRequest request = LocationRequest.create()
                .setFastestInterval(requestInterval)
                .setInterval(requestInterval)
                .setMaxWaitTime((long)(requestInterval * 1.5))
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            com.onesignal.y.a(6, "GMSLocationController GoogleApiClient requestLocationUpdates!");
            FusedLocationWrapper.requestLocationUpdates(client, request, this);
        }

    }

    /**
     * Keeps the newest location.
     */
    @Override
    public final void onLocationChanged(Location location) {
        com.onesignal.y.a(6, "GMSLocationController onLocationChanged: " + location);
        this.lastLocation = location;
    }
}
