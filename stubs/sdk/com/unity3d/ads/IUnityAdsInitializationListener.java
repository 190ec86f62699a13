package com.unity3d.ads;

/** Stand-in for Unity Ads (not served by any registry): the result of initialization. */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
