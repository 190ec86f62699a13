package com.mbridge.msdk.interstitialvideo.out;

/** Stand-in for the Mintegral SDK (not served by any registry): an interstitial video's load result and show events. */
public interface InterstitialVideoListener {
    void onLoaded();

    void onLoadFailed(String message);

    void onShown();

    void onClosed();
}
