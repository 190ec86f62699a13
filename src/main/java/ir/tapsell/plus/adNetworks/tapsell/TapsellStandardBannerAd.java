/*
 * Requests and shows Tapsell standard banners, with all view work done on the main thread through
 * BannerTask. requestAd maps the requested banner size to a Tapsell banner type. It fails the
 * request for any size it cannot map; otherwise it posts a load task (type 0). showAd checks that
 * the response is a Tapsell response with a banner view, then posts a show task (type 1).
 * BannerTask sets the shared shown flag after a successful show, and showBannerOnMainThread reads
 * it. destroyBannerAd destroys the stored banner view.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import app.adapter.ShowAdTask;

import network.AdErrorResult;
import network.AdNetworkResponse;

import app.appset.AdNetworkCallback;

import app.executor.ViewUtils;

import logging.TapsellPlusLog;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.AdNetworkNames;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

public final class TapsellStandardBannerAd extends app.banner.BaseBannerAdapter{
    /**
     * Does nothing once this owner has shown a banner. Otherwise it wraps the view in a ShowAdTask
     * of type 15, nests that in a ShowAdTask of type 16, and posts it to the main handler.
     */
    public static void showBannerOnMainThread(TapsellStandardBannerAd owner,TapsellBannerView bannerView) {
        if (!owner.shown) {
            ShowAdTask sharedTask = new ShowAdTask(bannerView,15);
            // The main handler is created on first use, so the post below does not fail on a null
            // handler.
            if (ViewUtils.mainHandler == null) {
                ViewUtils.ensureMainHandler();
            }
            ViewUtils.mainHandler.post(new ShowAdTask(sharedTask, 16));
        }
    }
    @Override
    public final void requestAd(StandardBannerAdRequestParams adRequestParams, AdNetworkCallback adRequestCallback) {
        // The base request runs before the size is checked, so it still runs for sizes that are
        // then rejected.
        super.requestAd(adRequestParams, adRequestCallback);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellStandardBanner"), "requestStandardBannerAd() Called.", null);
        TapsellBannerType tapsellBannerType = null;
        // Only these four sizes map to a Tapsell type; any other size leaves tapsellBannerType
        // null and goes to the failure branch.
        switch (adRequestParams.getTapsellPlusBannerType()) {
            case BANNER_320x50:
                tapsellBannerType = TapsellBannerType.BANNER_320x50;
                break;
            case BANNER_300x250:
                tapsellBannerType = TapsellBannerType.BANNER_300x250;
                break;
            case BANNER_250x250:
                tapsellBannerType = TapsellBannerType.BANNER_250x250;
                break;
            case BANNER_320x100:
                tapsellBannerType = TapsellBannerType.BANNER_320x100;
                break;
        }
        if (tapsellBannerType == null) {
            String tapsellBannerErrorMessage = "This Banner Size is not Valid for Tapsell!";
            TapsellPlusLog.logError("TapsellStandardBanner", tapsellBannerErrorMessage);
            onRequestFailed(new AdErrorResult(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, tapsellBannerErrorMessage));
            return;
        }
        // The request params become BannerTask's payload and the banner type its extra, which
        // matches the casts in its type 0 branch.
        ViewUtils.postToMainThread(new BannerTask(this,adRequestParams,tapsellBannerType,0));
    }
    @Override
    public final void showAd(AdNetworkStandardShowParams adNetworkStandardShowParams) {
        // The show callback is stored before validation, so it is set even when the show fails
        // below.
        showCallback = adNetworkStandardShowParams.getAdNetworksShowCallback();
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellStandardBanner"), "showStandardBannerAd() Called.", null);
        if (!(adNetworkStandardShowParams.getAdResponse() instanceof TapsellNativeAdResponse)) {
            String logTxt = AdNetworkNames.appendTo(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of "));
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellStandardBanner"), logTxt, null);
            onShowError(new AdErrorResult(adNetworkStandardShowParams.getAdNetworkZoneId(),
                    AdNetworkEnum.TAPSELL, AdNetworkNames.appendTo(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of "))));
        } else {
            TapsellNativeAdResponse tapsellNativeAdResponse = (TapsellNativeAdResponse) adNetworkStandardShowParams.getAdResponse();
            if (tapsellNativeAdResponse.bannerView == null) {
                String logTxt = "The Ad Is Null to Show!";
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellStandardBanner"), logTxt, null);
                onShowError(new AdErrorResult(adNetworkStandardShowParams.getAdNetworkZoneId(),
                        AdNetworkEnum.TAPSELL, logTxt));
            } else {
                // The response becomes the payload and the show params the extra, which matches
                // BannerTask's show branch.
                ViewUtils.postToMainThread(new BannerTask(this,tapsellNativeAdResponse,adNetworkStandardShowParams,1));
            }
        }
    }
    @Override
    public final void destroyBannerAd(AdNetworkResponse adResponse, ViewGroup adContainer) {
        super.destroyBannerAd(adResponse,adContainer);
        if (adResponse instanceof TapsellNativeAdResponse) {
            TapsellNativeAdResponse tapsellNativeAdResponse = (TapsellNativeAdResponse) adResponse;
            // Runs only for Tapsell responses; other response types get only the base destroy.
            tapsellNativeAdResponse.bannerView.destroy();
        }
    }
}
