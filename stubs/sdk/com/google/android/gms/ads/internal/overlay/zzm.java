package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) the ad overlay: its activity (a) and close state (v). */
public class zzm {
    public Activity a;
    public int v;
}
