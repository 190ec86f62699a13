/*
 * Requests Tapsell native banners and shows them on two host paths. requestAd stores the request
 * callback and asks TapsellNativeBannerManager for an ad, and TapsellNativeAdRequestListener
 * handles the result. Both show paths first run isAdResponseValid, which rejects a response of the
 * wrong type or one without a native banner. The Android path posts the view work to the main
 * thread. The Unity path builds a flat ad model, closes out the waterfall for the zone, passes the
 * model to the listener's onOpened, and records the show with the Tapsell manager.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import app.adapter.AdapterTask;

import network.AdErrorResult;
import network.AdNetworkResponse;
import app.adnetwork.AdShowCallback;

import app.appset.AdNetworkCallback;

import app.executor.ViewUtils;

import logging.TapsellPlusLog;

import app.waterfall.WaterfallManager;

import android.util.Log;

import com.google.android.gms.internal.ads.AdNetworkNames;

import ir.tapsell.plus.adNetworks.general.nativeAdType.TapsellNativeAdModel;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.TapsellPlusNativeAdModel;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

public final class TapsellNativeAd extends nativead.BaseNativeAdAdapter {

    @Override
    public final void handleAdEvent(AdNetworkResponse ad) {

    }

    @Override
    public final void requestAd(GeneralAdRequestParams adRequestParams, AdNetworkCallback adRequestCallback) {
        // Stored before the request starts, so the callback is already in place when
        // TapsellNativeAdRequestListener handles the result.
        requestCallback = adRequestCallback;
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellNative"), "requestNativeAd() Called.", null);
        TapsellNativeBannerManager.getAdTapsellPlus(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId(),
                new TapsellNativeAdRequestListener(this, adRequestParams));
    }

    /**
     * Returns true only when the response is a TapsellNativeAdResponse whose nativeBanner is set.
     * Otherwise it logs, sends a show error through onShowError and returns false, so a caller
     * that gets false has nothing left to report.
     */
    public final boolean isAdResponseValid(AdNetworkNativeShowParams showParams) {
        AdErrorResult adErrorResult;
        String logTxt;
        if (!(showParams.getAdResponse() instanceof TapsellNativeAdResponse)) {
            logTxt = AdNetworkNames.appendTo(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of "));
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellNative"), logTxt, null);
            // The error text is built again with the same prefix and network as the logged text,
            // so the log and the error match.
            adErrorResult = new AdErrorResult(showParams.getAdNetworkZoneId(),
                    AdNetworkEnum.TAPSELL, AdNetworkNames.appendTo(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of ")));
        } else if (((TapsellNativeAdResponse) showParams.getAdResponse()).nativeBanner == null) {
            logTxt = "The Ad Is Null to Show!";
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellNative"), logTxt, null);
            adErrorResult = new AdErrorResult(showParams.getAdNetworkZoneId(),
                    AdNetworkEnum.TAPSELL, logTxt);
        } else {
            return true;
        }
        onShowError(adErrorResult);
        return false;
    }

    @Override
    public final void showAd(AdNetworkNativeShowParams showParams) {
        // Stored before validation, so the callback is already set even when the response then
        // fails the checks.
        showCallback = showParams.getAdNetworksShowCallback();
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellNative"), "showNativeAdOnAndroid() Called.", null);
        if (isAdResponseValid(showParams)) {
            // View work is done on the main thread through an AdapterTask of type 22, which
            // receives this adapter and the show params.
            ViewUtils.postToMainThread(new AdapterTask(22, this, showParams));
        }
    }

    @Override
    public final void showNativeAdOnUnity2(AdNetworkNativeShowParams showParams) {
        super.showNativeAdOnUnity2(showParams);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellNative"), "showNativeAdOnUnity() Called.", null);
        if (isAdResponseValid(showParams)) {
            TapsellNativeBanner tapsellNativeBanner = ((TapsellNativeAdResponse) showParams.getAdResponse()).nativeBanner;
            // The banner's id, texts and image URLs are copied into a plain model, because this
            // path hands data to the host and builds no Android view.
            TapsellNativeAdModel tapsellNativeAdModel = new TapsellNativeAdModel(showParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL,
                    tapsellNativeBanner.adId, tapsellNativeBanner.title, tapsellNativeBanner.description,
                    tapsellNativeBanner.iconUrl, tapsellNativeBanner.callToActionText, tapsellNativeBanner.portraitImageUrl, tapsellNativeBanner.landscapeImageUrl);
            // The show callback is cast to AdNetworkCallback, and its parameter to ShowParameter.
            // Any other type throws ClassCastException.
            AdShowCallback callback = showCallback;
            if (callback != null) {
                // If the callback is not an AdNetworkCallback, or its parameter is not a
                // ShowParameter, the cast throws ClassCastException.
                AdNetworkCallback showHandler = (AdNetworkCallback) callback;
                ShowParameter showParameter = (ShowParameter) showHandler.parameter;
                String zoneLocalId = showParameter.getZoneLocalId();
                String zoneId = showParameter.getZoneModel().getZoneId();
                // In order, it marks this network as the winner for the zone, sets the local
                // zone's request state to FINISHED, and removes its waterfall entry, all before
                // the listener hears onOpened.
                WaterfallManager.markWin((WaterfallManager) showHandler.manager, zoneLocalId, zoneId);
                WaterfallManager.setRequestState(showParameter.getZoneLocalId(), RequestStateEnum.FINISHED);
                WaterfallManager.getInstance().waterfalls.remove(showParameter.getZoneLocalId());
                TapsellPlusNativeAdModel tapsellPlusNativeAdModel = new TapsellPlusNativeAdModel(showParameter.getZoneLocalId(),
                        showParameter.getZoneId(), tapsellNativeAdModel);
                showParameter.getAdShowListener().onOpened(tapsellPlusNativeAdModel);
            }
            // Runs whenever validation passes, even when no show callback is set.
            TapsellNativeBannerManager.recordTapsellPlusDoing(showParams.getActivity(), showParams.getAdNetworkZoneId(), tapsellNativeBanner.adId);
        }
    }
}
