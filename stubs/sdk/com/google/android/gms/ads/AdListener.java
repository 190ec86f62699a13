package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): banner events; every method is a no-op for subclasses to override. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
