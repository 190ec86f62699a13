// Stand-in for the Google Mobile Ads SDK (not served) store of background bitmaps by key.
package com.google.android.gms.ads.internal.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class zzbu {
    public final Map<String, Bitmap> bitmaps = new HashMap<>();

    public Bitmap zza(String key) {
        return bitmaps.get(key);
    }
}
