// Stand-in for the Google Mobile Ads SDK (not served) UI-thread utilities: zza posts to the main
// thread.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class zzt {
    public static final Handler zza = new Handler(Looper.getMainLooper());
}
