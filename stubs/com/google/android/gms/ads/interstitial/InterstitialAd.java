// Stand-in for the ad network's InterstitialAd (play-services-ads is not served): there is no ad network
// here, so a load never delivers an ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
    }
}
