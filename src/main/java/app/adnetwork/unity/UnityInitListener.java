package app.adnetwork.unity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import logging.Logger2;

/**
 * Logs the initialization result.
 */
public final class UnityInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        Logger2.logError("UnityAdImp", "initialization failed: " + unityAdsInitializationError + " " + s);
    }

    @Override
    public void onInitializationComplete() {
        Logger2.logInfo("UnityAdImp", "initialized successfully");
    }
}
