/*
 * Handles the AdMob SDK's initialization-complete callback and only logs the per-adapter status
 * map it reports, at debug level under the AdMobImp tag.
 */
package app.ads.adapter;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.TapsellPlusLog;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus p) {
        // The status map's string form fills the %s slot.
        String description = String.format("initialized successfully: %s", p.getAdapterStatusMap());
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobImp"), description, null);
    }
}
