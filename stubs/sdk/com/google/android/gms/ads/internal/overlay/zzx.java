package com.google.android.gms.ads.internal.overlay;

import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): (internal, R8-renamed) an overlay's state (a, b, e), and its events (a). */
public class zzx {
    public String a;
    public Object b;
    public boolean e;
    public String lastEvent;

    public void a(String event, Map params) {
        lastEvent = event;
    }
}
