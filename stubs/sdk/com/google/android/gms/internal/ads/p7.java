package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) a flag with its default value. */
public class p7 {
    public final Object defaultValue;

    public p7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
