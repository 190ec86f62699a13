// Stand-in for the Google Mobile Ads SDK (not served) service locator: zzu gives the bitmap
// store; zzp, whose result BlurBackgroundTask drops, does nothing here.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzbu;

public class zzu {
    private static final zzbu bitmapStore = new zzbu();

    public static zzbu zzu() {
        return bitmapStore;
    }

    public static void zzp() {
    }
}
