/*
 * Receives the Google Mobile Ads initialization callback and only writes a debug line under MyTag;
 * the status argument is ignored.
 */
package com.obrotix.appstore.activity;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("MyTag", "AdMob Initialize Complete.");
    }
}
