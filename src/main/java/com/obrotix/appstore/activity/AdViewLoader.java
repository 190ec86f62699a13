/*
 * Runnable that, when run, sets 140 pixels of bottom padding on the given layout and then starts
 * loading an ad into the AdView with a default AdRequest; the padding is applied before the load
 * starts.
 */
package com.obrotix.appstore.activity;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdViewLoader implements Runnable {
    public final AdView adView;
    public final FrameLayout layout;

    public AdViewLoader(FrameLayout frameLayout, AdView adView) {
        this.layout = frameLayout;
        this.adView = adView;
    }

    @Override
    public final void run() {
        this.layout.setPadding(0, 0, 0, 140);
        AdRequest build = new AdRequest.Builder().build();
        this.adView.loadAd(build);
    }
}
