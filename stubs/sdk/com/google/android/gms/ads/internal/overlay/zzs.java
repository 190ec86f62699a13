// Stand-in for the Google Mobile Ads SDK (not served) overlay close button that AnimatorDispatcher
// enables and disables together with its inner view a.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class zzs extends FrameLayout {
    public View a;

    public zzs(Context context) {
        super(context);
    }
}
