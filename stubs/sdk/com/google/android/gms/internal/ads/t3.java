package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) an item. */
public class t3 {
}
