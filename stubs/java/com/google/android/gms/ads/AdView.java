// Stand-in for Google Mobile Ads' AdView (SDK not served by a registry); see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
