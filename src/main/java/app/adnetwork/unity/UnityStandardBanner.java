/*
 * Loads Unity banners in two stages. requestAd calls the base requestAd and posts an AdRequestTask
 * to the main thread. loadBanner maps the Tapsell banner type to a Unity size, builds a BannerView
 * for the request's activity and zone, and starts the load. A UnityBannerListener reports the
 * result back to this adapter. A banner type with no Unity size fails the request at once and
 * creates no view. showAd stores the show callback and then reports a show error instead of
 * displaying anything.
 */
package app.adnetwork.unity;

import android.util.Log;

import app.executor.ViewUtils;
import app.mapper.BannerSizeMapper;
import network.AdErrorResult;
import app.core.AdRequestTask;
import logging.TapsellPlusLog;
import app.banner.BaseBannerAdapter;
import app.appset.AdNetworkCallback;

import com.google.android.gms.internal.ads.AdNetworkNames;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public final class UnityStandardBanner extends BaseBannerAdapter {

    /**
     * Runs on the main thread, posted from requestAd, because it builds a
     * BannerView.
     */
    public final void loadBanner(StandardBannerAdRequestParams adRequest) {
        UnityBannerSize unityBannerSize = BannerSizeMapper.toUnityBannerSize(adRequest.getTapsellPlusBannerType());
        // A null size means the banner type has no Unity equivalent, so the request fails before a
        // BannerView is built.
        if (unityBannerSize == null) {
            String s = "This Banner Size is not Valid for Unity!";
            TapsellPlusLog.logError("UnityAdsStandardBanner", s);
            onRequestFailed(new AdErrorResult(adRequest.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS, s));
            return;
        }
        BannerView bannerView = new BannerView(adRequest.getActivity(), adRequest.getAdNetworkZoneId(), unityBannerSize);
        UnityBannerListener listener = new UnityBannerListener(this, adRequest);
        // The listener is set before load() so that the load's callbacks reach this adapter.
        bannerView.setListener(listener);
        bannerView.load();
    }

    @Override
    public final void requestAd(StandardBannerAdRequestParams standardBannerAdRequestParams, AdNetworkCallback callback) {
        super.requestAd(standardBannerAdRequestParams, callback);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("UnityAdsStandardBanner"), "requestStandardBannerAd() Called.", null);
        // requestAd returns once the task is posted, so the BannerView is built later on the main
        // thread, not on the caller's thread.
        ViewUtils.postToMainThread(new AdRequestTask(8, this, standardBannerAdRequestParams));
    }

    // Always reports a show failure for the given zone.
    @Override
    public final void showAd(AdNetworkStandardShowParams adNetworkStandardShowParams) {
        // Unlike UnityRewardedVideo.showAd, this does not call super.showAd; it sets the inherited
        // showCallback directly before reporting the error.
        showCallback = adNetworkStandardShowParams.getAdNetworksShowCallback();
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("UnityAdsStandardBanner"), "showStandardBannerAd() Called.", null);
        adNetworkStandardShowParams.getAdResponse();
        StringBuilder sb = new StringBuilder("The Ad Response Is Not Instance of ");
        String message = AdNetworkNames.appendTo(AdNetworkEnum.UNITY_ADS, sb);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("UnityAdsStandardBanner"), message, null);
        AdErrorResult errorResult = new AdErrorResult(adNetworkStandardShowParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS,
                AdNetworkNames.appendTo(AdNetworkEnum.UNITY_ADS, new StringBuilder("The Ad Response Is Not Instance of ")));
        onShowError(errorResult);
    }
}
