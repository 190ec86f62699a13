// Stand-in for the Google Mobile Ads SDK (not served) background task base; zza is the work.
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
