package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): the result of a banner load. */
public interface BannerAdListener {
    void onLoaded();

    void onLoadFailed(String message);
}
