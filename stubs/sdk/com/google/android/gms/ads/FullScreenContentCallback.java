package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): full-screen ad events; no-op methods for subclasses to override. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
