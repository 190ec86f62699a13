package com.mbridge.msdk.interstitialvideo.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Mintegral SDK (not served by any registry): an interstitial video; load makes a placeholder ad ready, show uses it up (opened, then closed); the listener hears on the main looper. */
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
        new Handler(Looper.getMainLooper()).post(listener::onLoaded);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onShown();
            listener.onClosed();
        });
    }
}
