/*
 * Registers Unity Ads adapters for each ad format and gates all Unity use behind a runtime class
 * probe. Each load method creates a fresh adapter and hands it to addAdapter with the zone id. The
 * two availability checks and initialize all probe for the same Unity listener interface before
 * any Unity type is touched. initialize also requires the TAPSELL_UNITY_ADS_AUTO_INITIALIZE flag
 * before it calls UnityAds.initialize with a UnityInitListener.
 */
package app.adnetwork.unity;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;

import app.ui.WebServices;
import network.AdNetwork;
import logging.TapsellPlusLog;
import util.ClassUtils;

public final class UnityAdProvider extends AdNetwork {

    @Override
    public final void loadStandardBanner(String adNetworkZoneId) {
        // A new adapter is made on every call, and addAdapter ties it to this zone id.
        UnityStandardBanner unityAdsStandardBanner = new UnityStandardBanner();
        addAdapter(adNetworkZoneId, unityAdsStandardBanner);
    }

    @Override
    public final void loadInterstitial(String adNetworkZoneId) {
        // Interstitials use the full-screen UnityRewardedVideo adapter with the same constructor
        // argument, 1, as rewarded video below.
        UnityRewardedVideo unityAdsInterstitial = new UnityRewardedVideo(1);
        addAdapter(adNetworkZoneId, unityAdsInterstitial);
    }

    @Override
    public final void loadRewardedVideo(String adNetworkZoneId) {
        UnityRewardedVideo unityAdsRewardedVideo = new UnityRewardedVideo(1);
        addAdapter(adNetworkZoneId, unityAdsRewardedVideo);
    }

    /**
     * Looks up a Unity SDK class by name, so a missing SDK is detected without loading Unity
     * types. Unlike isRequestClassAvailable, a miss is also reported through WebServices.
     */
    @Override
    public final boolean isShowClassAvailable(Activity currentActivity) {
        String error = "unity ads imp error";
        String tag = "UnityAdImp";
        boolean isValid = ClassUtils.isClassAvailable("com.unity3d.ads.IUnityAdsInitializationListener");
        if (!isValid) {
            TapsellPlusLog.logError(tag, error);
            WebServices.sendErrorReport(currentActivity, error);
            return false;
        }
        return true;
    }

    /**
     * Same class probe as isShowClassAvailable, but a miss is only logged.
     */
    @Override
    public final boolean isRequestClassAvailable() {
        String error = "unity ads imp error";
        String tag = "UnityAdImp";
        boolean isValid = ClassUtils.isClassAvailable("com.unity3d.ads.IUnityAdsInitializationListener");
        if (isValid) {
            return true;
        }
        TapsellPlusLog.logError(tag, error);
        return false;
    }

    /**
     * Static, so it needs no provider instance. It logs only when the Unity class is missing and
     * returns silently when the flag is off.
     */
    public static void initialize(Context deviceContext, String gameId) {
        String error = "unity ads imp error";
        String tag = "UnityAdImp";
        boolean isValid = ClassUtils.isClassAvailable("com.unity3d.ads.IUnityAdsInitializationListener");
        if (!isValid) {
            TapsellPlusLog.logError(tag, error);
            return;
        }
        String key = "TAPSELL_UNITY_ADS_AUTO_INITIALIZE";
        // Initialization is opt-in: unless isFlagEnabled reports this key as enabled for the
        // context, Unity is not initialized here.
        boolean isOk = AdNetwork.isFlagEnabled(deviceContext, key);
        if (!isOk) {
            return;
        }
        UnityInitListener listener = new UnityInitListener();
        UnityAds.initialize(deviceContext, gameId, listener);
    }
}
