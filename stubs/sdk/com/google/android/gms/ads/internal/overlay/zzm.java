// Stand-in for the Google Mobile Ads SDK (not served) ad overlay: its activity and the overlay
// parameters BlurBackgroundTask reads.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzm {
    public Activity a;
    public AdOverlayInfoParcel b;
}
