package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) the SDK's flags. */
public final class u7 {
    public static final p7 Ca = new p7(Boolean.FALSE);

    private u7() {
    }
}
