package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) the SDK's log. */
public final class zzm {
    private zzm() {
    }

    public static void zzk(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
