// Stand-in for Google Mobile Ads' AdMob adapter (SDK not served by a registry): the key of a request's AdMob extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
