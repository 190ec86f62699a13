/*
 * onInterceptTouchEvent always returns false, so interception never takes events away from
 * children whatever touchBlocked is. The tracker is set up once in the constructor from the
 * context and adUnitId, then given s and mediationId, before any touch can reach it.
 */
package app.support;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

/**
 * Forwards intercepted touch events to the ad gesture tracker unless blocked.
 */
public final class AdTouchLayout extends RelativeLayout {
    public final zzau adTracker;
    public boolean touchBlocked;

    public AdTouchLayout(Context context, String adUnitId, String s, String mediationId) {
        super(context);

        this.adTracker = new zzau(context, adUnitId);
        this.adTracker.zzo(s);
        this.adTracker.zzn(mediationId);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!this.touchBlocked) {
            this.adTracker.zzm(ev);
        }
        return false;
    }
}
