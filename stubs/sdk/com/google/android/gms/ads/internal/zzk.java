// Stand-in for the Google Mobile Ads SDK (not served) interstitial background options: blur on
// (zzd), blur radius (zze) and the key of the stored background bitmap (zzf).
package com.google.android.gms.ads.internal;

public class zzk {
    public boolean zzd;
    public float zze;
    public String zzf;
}
