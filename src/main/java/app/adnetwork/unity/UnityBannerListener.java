/*
 * Bridges Unity banner callbacks to a UnityStandardBanner, tagging each result with the zone id
 * from the request params that loadBanner passes in.
 */
package app.adnetwork.unity;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import network.AdErrorResult;
import network.AdNetworkResponse;

/**
 * Passes a banner's load result to the banner adapter that asked for it; clicks are not passed on.
 */
public final class UnityBannerListener implements BannerView.IListener {
    public final UnityStandardBanner adapter;
    public final StandardBannerAdRequestParams params;

    public UnityBannerListener(UnityStandardBanner adapter, StandardBannerAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onBannerLoaded(BannerView bannerAdView) {
        // The response carries only the zone id; the loaded BannerView is not handed to the
        // adapter.
        adapter.onLoaded(new AdNetworkResponse(params.getAdNetworkZoneId()));
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo bannerErrorInfo) {
        // Unity's error message becomes the failure reason, tagged as a Unity Ads error for the
        // same zone.
        adapter.onRequestFailed(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, bannerErrorInfo.errorMessage));
    }

    @Override
    public void onBannerClick(BannerView bannerAdView) {
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerAdView) {
    }
}
