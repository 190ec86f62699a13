package com.mbridge.msdk.interstitialvideo.out;

import android.app.Activity;

/** Stand-in for the Mintegral SDK (not served by any registry): an interstitial video; load makes a placeholder ad ready, show uses it up. */
public class MBInterstitialVideoHandler {
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBInterstitialVideoHandler(Activity activity, String placementId, String unitId) {
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
    }
}
