package app.adnetwork.unity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Both callbacks are no-ops, so load results are not passed on.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public void onUnityAdsAdLoaded(String placementId) {
    }

    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
