// Stand-in for Google Mobile Ads' InitializationStatus (SDK not served by a registry).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
