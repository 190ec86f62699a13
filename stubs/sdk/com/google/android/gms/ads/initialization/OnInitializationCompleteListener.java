package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): initialization callback. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
