// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (SDK not served by a registry).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
