package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Mintegral SDK (not served by any registry): a rewarded video; load makes a placeholder ad ready, show uses it up (opened, then closed with its reward); the listener hears on the main looper. */
public class MBRewardVideoHandler {
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Activity activity, String placementId, String unitId) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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
            listener.onClosed(true);
        });
    }
}
