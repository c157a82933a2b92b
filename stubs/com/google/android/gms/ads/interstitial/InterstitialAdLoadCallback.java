// Stand-in for the ad network's InterstitialAdLoadCallback (play-services-ads is not served).
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    /**
     * The real callback also has onAdFailedToLoad. This stub has no failure callback.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
