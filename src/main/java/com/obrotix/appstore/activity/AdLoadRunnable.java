/*
 * Reserves bottom space in the container and then starts loading a banner into the given AdView
 * when run.
 */
package com.obrotix.appstore.activity;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdLoadRunnable implements Runnable {
    public final FrameLayout container;
    public final AdView adView;
    public AdLoadRunnable(FrameLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }
    @Override
    public final void run() {
        // leave room for the banner at the bottom
        container.setPadding(0, 0, 0, 140);
        // A default request with no extra options; loadAd fetches the ad asynchronously and fills
        // the AdView when it arrives.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }
}
