package com.mbridge.msdk.interstitialvideo.out;

/** Stand-in for the Mintegral SDK (not served by any registry): interstitial video listener (the tree's implementation overrides nothing). */
public interface InterstitialVideoListener {
}
