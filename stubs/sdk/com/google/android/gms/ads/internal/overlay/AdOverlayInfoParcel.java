// Stand-in for the Google Mobile Ads SDK (not served) overlay parameters: the interstitial
// background options zzo.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.zzk;

public class AdOverlayInfoParcel {
    public zzk zzo;
}
