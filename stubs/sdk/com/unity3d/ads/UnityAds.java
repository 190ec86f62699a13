package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Unity Ads (not served by any registry): the SDK entry. It loads nothing from a network and answers on the main looper: initialization completes, and a load makes a placeholder ad of the placement ready. */
public class UnityAds {
    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener listener) {
        post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
