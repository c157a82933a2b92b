/*
 * Load callback for an interstitial that only logs a successful load; failures use the
 * superclass's default handling, and the loaded ad is not kept.
 */
package com.galronor.tracker.ads;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Told when the interstitial of the day-detail screen has loaded.
 */
public final class AdEventListener extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.e("TAG", "onAdLoaded: interstitial");
    }
}
