/*
 * Stores the outcome of an interstitial ad load on MainActivity: the loaded ad on success and null
 * on failure, so a null field means no ad is ready to show.
 */
package com.obrotix.appstore.activity;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;
    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("MyTag", "loadAdError: " + loadAdError);
        // Clearing the field also drops any ad kept from an earlier load.
        this.activity.mInterstitialAd = null;
    }
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.mInterstitialAd = interstitialAd;
        Log.d("MyTag", "AdMob InterstitialAd Initialization Completed.");
    }
}
