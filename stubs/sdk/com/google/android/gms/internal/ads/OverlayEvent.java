package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) an overlay event: its code and text. */
public class OverlayEvent {
    public int code;
    public String text;
}
