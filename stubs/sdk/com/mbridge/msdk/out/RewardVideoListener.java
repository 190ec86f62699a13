package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): a rewarded video's load result and show events. */
public interface RewardVideoListener {
    void onLoaded();

    void onLoadFailed(String message);

    void onShown();

    void onClosed(boolean rewarded);
}
