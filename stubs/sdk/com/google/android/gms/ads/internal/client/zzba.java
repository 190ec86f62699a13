package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.p7;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) the SDK's flag values (zzc), read with a. */
public class zzba {
    private static final zzba instance = new zzba();

    public static zzba zzc() {
        return instance;
    }

    public Object a(p7 flag) {
        return flag.defaultValue;
    }
}
