/*
 * Requests and shows Tapsell rewarded video ads. requestAd stores the request callback, asks for a
 * streamed ad marked for the TAPSELL_PLUS platform, and lets TapsellRewardedVideoRequestListener
 * handle the result. showAd first runs the base show, then checks the response type. It copies the
 * zone's display options into TapsellShowOptions and calls Tapsell.showAd, and
 * TapsellRewardedVideoShowListener handles the show events. The constructor only passes the ad
 * type to the base adapter.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import network.AdErrorResult;

import app.appset.AdNetworkCallback;

import logging.TapsellPlusLog;

import android.util.Log;

import com.google.android.gms.internal.ads.AdNetworkNames;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.OptionModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.SdkPlatformEnum;

public final class TapsellRewardedVideoAd extends app.fullscreen.BaseFullScreenAdAdapter {
    @Override
    public final void requestAd(GeneralAdRequestParams adRequestParams, AdNetworkCallback adRequestCallback) {
        requestCallback = adRequestCallback;
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellRewardedVideo"), "requestRewardedVideoAd() Called.", null);
        // Streamed cache type: the request does not ask for the video to be cached before showing.
        TapsellAdRequestOptions tapsellAdRequestOptions = new TapsellAdRequestOptions(TapsellAdRequestOptions.CACHE_TYPE_STREAMED);
        tapsellAdRequestOptions.setSdkPlatform(SdkPlatformEnum.TAPSELL_PLUS);
        Tapsell.requestAd(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId(), tapsellAdRequestOptions,
                new TapsellRewardedVideoRequestListener(this, adRequestParams));
    }

    @Override
    public final void showAd(AdNetworkShowParams adNetworkShowParams) {
        // The base show runs first, even when the response turns out to be invalid below.
        super.showAd(adNetworkShowParams);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellRewardedVideo"), "showRewardedVideoAd() Called.", null);
        if (!(adNetworkShowParams.getAdResponse() instanceof TapsellNativeAdResponse)) {
            String logTxt = AdNetworkNames.appendTo(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of "));
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellRewardedVideo"), logTxt, null);
            onShowError(new AdErrorResult(adNetworkShowParams.getAdNetworkZoneId(),
                    AdNetworkEnum.TAPSELL, AdNetworkNames.appendTo(AdNetworkEnum.TAPSELL, new StringBuilder("The Ad Response Is Not Instance of "))));
            // A response of the wrong type ends the show here, after the error is reported.
            return;
        }
        TapsellNativeAdResponse tapsellNativeAdResponse = (TapsellNativeAdResponse) adNetworkShowParams.getAdResponse();
        // A missing zone model is replaced with a default ZoneModel and stored back on the
        // response, so later shows of the same response reuse it.
        if (tapsellNativeAdResponse.zoneModel == null) {
            tapsellNativeAdResponse.zoneModel = new ZoneModel();
        }
        OptionModel optionModel = tapsellNativeAdResponse.zoneModel.getOptions();
        // Each option field is copied one to one: immersive mode, back key, rotation, the dialog
        // and its back-press texts, and the video banner back button with its start duration.
        TapsellShowOptions tapsellShowOptions = new TapsellShowOptions();
        tapsellShowOptions.setImmersiveMode(optionModel.immersive);
        tapsellShowOptions.setBackDisabled(optionModel.backDisabled);
        tapsellShowOptions.setRotationMode(optionModel.rotationMode);
        tapsellShowOptions.setShowDialog(optionModel.showDialog);
        tapsellShowOptions.setWarnBackPressedDialogTitle(optionModel.backDialogTitle);
        tapsellShowOptions.setWarnBackPressedDialogMessage(optionModel.backDialogMessage);
        tapsellShowOptions.setWarnBackPressedDialogPositiveButtonText(optionModel.backDialogPositiveButtonText);
        tapsellShowOptions.setWarnBackPressedDialogNegativeButtonText(optionModel.backDialogNegativeButtonText);
        tapsellShowOptions.setVideoBannerDeviceBackButton(optionModel.videoBannerDeviceBackButton);
        tapsellShowOptions.setVideoBannerDeviceBackButtonStartDuration(optionModel.videoBannerDeviceBackButtonStartDuration);
        // The activity comes from the stored response, not from the show params, and the local
        // zone id from the response is passed with the network zone id.
        Tapsell.showAd(tapsellNativeAdResponse.activity, adNetworkShowParams.getAdNetworkZoneId(), tapsellNativeAdResponse.localZoneId, tapsellShowOptions,
                new TapsellRewardedVideoShowListener(this, adNetworkShowParams));
    }

    /**
     * Passes adType unchanged to the full-screen base adapter.
     */
    public TapsellRewardedVideoAd(int adType) {
        super(adType);
    }
}
