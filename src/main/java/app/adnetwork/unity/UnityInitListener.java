/*
 * Receives the outcome of the UnityAds.initialize call made in UnityAdProvider.initialize; both
 * outcomes only reach the log under the UnityAdImp tag.
 */
package app.adnetwork.unity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import logging.TapsellPlusLog;

/**
 * Logs the initialization result.
 */
public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        // The error enum and Unity's message are joined with a space.
        TapsellPlusLog.logError("UnityAdImp", "initialization failed: " + unityAdsInitializationError + " " + s);
    }

    @Override
    public void onInitializationComplete() {
        TapsellPlusLog.logInfo("UnityAdImp", "initialized successfully");
    }
}
