package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) takes items (a). */
public interface s3 {
    void a(t3 item);
}
