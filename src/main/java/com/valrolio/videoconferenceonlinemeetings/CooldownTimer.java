package com.valrolio.videoconferenceonlinemeetings;

import android.os.CountDownTimer;

/**
 * The cool-down after a full-screen ad: when it ends, interstitials may show again.
 */
public final class CooldownTimer extends CountDownTimer {
    public CooldownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        InterstitialAdManager.cooldownActive = false;
    }
}
