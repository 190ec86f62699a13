package app.ads.adapter;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.Logger2;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus p) {
        // This is logged on every completion and says success regardless of individual adapter
        // states in the map.
        String description = String.format("initialized successfully: %s", p.getAdapterStatusMap());
        Logger2.log(Log.DEBUG, Logger2.tag("AdMobImp"), description, null);
    }
}
