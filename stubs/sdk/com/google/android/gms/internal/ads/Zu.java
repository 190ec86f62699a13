package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) an overlay event: code (a) and text (b). */
public class Zu {
    public int a;
    public String b;
}
