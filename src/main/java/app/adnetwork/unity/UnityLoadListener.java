/*
 * Callback handed to UnityAds.load by UnityRewardedVideo.requestAd, carrying the load result back
 * to that adapter.
 */
package app.adnetwork.unity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import network.AdErrorResult;
import network.AdNetworkResponse;

/**
 * Passes a load result to the full-screen adapter that asked for it.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final UnityRewardedVideo adapter;
    public final GeneralAdRequestParams params;

    public UnityLoadListener(UnityRewardedVideo adapter, GeneralAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }

    public void onUnityAdsAdLoaded(String placementId) {
        // The zone id comes from the stored params, not from Unity's placementId, although
        // requestAd passes that same zone id as the placement.
        adapter.onLoaded(new AdNetworkResponse(params.getAdNetworkZoneId()));
    }

    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // The load error enum is dropped; only Unity's message reaches the adapter.
        adapter.onRequestFailed(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, message));
    }
}
