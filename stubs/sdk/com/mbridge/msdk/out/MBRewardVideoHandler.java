package com.mbridge.msdk.out;

import android.app.Activity;

/** Stand-in for the Mintegral SDK (not served by any registry): a rewarded video; load makes a placeholder ad ready, show uses it up. */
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
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
    }
}
