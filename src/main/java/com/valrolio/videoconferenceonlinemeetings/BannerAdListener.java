/*
 * Places a screen's banner once it loads, picking the AdView by mode: only the splash banner is
 * read from the activity instance, the others from static fields of their screens.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalAllMain_Activity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalCreateCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalJoinCallActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;

/**
 * A screen's banner (mode 0: main screen, 1: create, 2: join, 3: splash). The container sits in the banner frame with the shimmer
 * (R.id.sflBannerLoader): a loaded banner goes into the container and the shimmer hides; on a
 * failure the whole frame hides.
 */
public final class BannerAdListener extends AdListener {
    public final Object activity;
    public final LinearLayout container;
    public final Context context;
    public final int mode;

    public BannerAdListener(Object activity, LinearLayout container, Context context, int mode) {
        this.activity = activity;
        this.container = container;
        this.context = context;
        this.mode = mode;
    }

    public AdView banner() {
        // Any mode outside 0 to 3 yields null.
        return mode == 3 ? ((Meet_CalSplashActivity) activity).adView : mode == 0 ? Meet_CalAllMain_Activity.adView
                : mode == 1 ? Meet_CalCreateCallActivity.bannerAdView : mode == 2 ? Meet_CalJoinCallActivity.bannerView : null;
    }

    @Override
    public void onAdLoaded() {
        AdView adView = banner();
        // Nothing to place, for example an unknown mode or a static field that is null, so the
        // shimmer also stays.
        if (adView == null) return;
        // An Android view can have only one parent; detaching it first keeps addView below from
        // throwing when the banner still sits in an earlier layout.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        // Clearing first means a repeated load leaves a single banner in the container.
        container.removeAllViews();
        container.addView(adView);
        // The shimmer is looked up in the container's parent, the banner frame; a layout without
        // it is passed over by the null check.
        View shimmer = ((View) container.getParent()).findViewById(R.id.sflBannerLoader);
        if (shimmer != null) shimmer.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((View) container.getParent()).setVisibility(View.GONE);
    }
}
