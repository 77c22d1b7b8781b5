package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;

import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.Meet_CalSplashActivity;
import com.valrolio.videoconferenceonlinemeetings.VidcalAllAds_Content.ads_openads.Meet_CalSplashOpenAds;

/**
 * The splash's delayed steps. 18: its timeout ran out, so it routes on. 19: the splash app-open ad
 * (owner: its FullScreenAdCallback) was dismissed, so the app routes on unless paused or already
 * routed.
 */
public final class TimeoutTask implements Runnable {
    public final Object owner;
    public final int kind;

    public TimeoutTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            if (!Meet_CalSplashOpenAds.isPaused && !Meet_CalSplashActivity.navigated) {
                Meet_CalSplashActivity.navigated = true;
                Meet_CalSplashOpenAds.openNextScreen((Activity) ((FullScreenAdCallback) owner).owner);
            }
        } else {
            Meet_CalSplashActivity.navigateNext((Meet_CalSplashActivity) owner);
        }
    }
}
