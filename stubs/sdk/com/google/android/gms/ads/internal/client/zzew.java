package com.google.android.gms.ads.internal.client;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) a loader with its listener (a). */
public class zzew {
    public zzbh a;
}
