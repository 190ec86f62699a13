// Stand-in for the Google Mobile Ads SDK (not served) debug-gesture tracker that AdTouchLayout
// feeds; it keeps its ids and watches no gestures.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public class zzau {
    public final Context context;
    public final String adUnitId;
    public String zzo;
    public String zzn;

    public zzau(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void zzm(MotionEvent event) {
    }

    public void zzn(String value) {
        zzn = value;
    }

    public void zzo(String value) {
        zzo = value;
    }
}
