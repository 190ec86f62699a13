package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): a loaded native ad (placeholder, holds no assets). */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public void destroy() {
    }
}
