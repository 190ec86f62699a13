/*
 * Requests Tapsell native video ads and starts their display on the host platform. requestAd
 * stores the request callback and asks TapsellNativeManager for a video ad, with
 * TapsellNativeVideoRequestListener handling the result. showAd branches on the SDK platform.
 * Android and B4a check the response type, wrap the stored video suggestion in a
 * TapsellNativeVideoAdModel, build a loader from the caller's ad holder, and load it with a
 * TapsellNativeVideoLoadListener. Unity, Flutter and React Native only store the show callback.
 * Every failure on the Android path goes through reportError as a show error.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import network.AdErrorResult;

import app.appset.AdNetworkCallback;

import logging.TapsellPlusLog;

import android.util.Log;

import ir.tapsell.plus.TapsellPlusVideoAdHolder;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.sdk.models.tapsellModel.TapsellNativeVideoAdModel;
import ir.tapsell.sdk.nativeads.TapsellNativeManager;
import ir.tapsell.sdk.nativeads.TapsellNativeVideoAdLoader;

import java.util.HashMap;

public final class TapsellNativeVideoAd extends app.nativevideo.NativeVideoAdAdapter {
    @Override
    public final void requestAd(GeneralAdRequestParams adRequestParams, AdNetworkCallback adRequestCallback) {
        requestCallback = adRequestCallback;
        // The request is sent with an empty HashMap, and the listener gets this adapter and the
        // request params so it can report the result back.
        TapsellNativeManager.getNativeVideoAd(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId(),
                new HashMap<>(), 1, new TapsellNativeVideoRequestListener(this, adRequestParams));
    }

    @Override
    public final void showAd(AdNetworkShowParams adNetworkShowParams) {
        // Platform values without a case here fall through the switch, and nothing happens, not
        // even storing the show callback.
        switch (adNetworkShowParams.getSdkPlatform()) {
            case B4a:
            case Android:
                AdNetworkNativeVideoShowParams nativeShowParams = (AdNetworkNativeVideoShowParams) adNetworkShowParams;
                showCallback = nativeShowParams.getAdNetworksShowCallback();
                // A response of any other type, including null, is reported as an internal error,
                // and nothing is loaded.
                if (!(nativeShowParams.getAdResponse() instanceof TapsellNativeAdResponse)) {
                    reportError(nativeShowParams.getAdNetworkZoneId(), "Internal error when showing nativeVideoAd");
                } else {
                    TapsellNativeAdResponse tapsellNativeAdResponse = (TapsellNativeAdResponse) nativeShowParams.getAdResponse();
                    // A fresh model is made for each show, carrying only the suggestion taken from
                    // the stored response.
                    TapsellNativeVideoAdModel tapsellNativeVideoAdModel = new TapsellNativeVideoAdModel();
                    tapsellNativeVideoAdModel.setAdSuggestion(tapsellNativeAdResponse.videoSuggestion);
                    TapsellPlusVideoAdHolder tapsellPlusVideoAdHolder = nativeShowParams.getAdHolder();
                    // Without a container nothing is built and a show error is sent instead, so
                    // the holder must have its container set before showAd.
                    if (tapsellPlusVideoAdHolder.getAdContainer() != null) {
                        // Each holder setting is copied unchanged into the builder: the templates,
                        // auto-start, the fullscreen and mute buttons, the mute state, and the
                        // view ids. create then binds them to the activity and model.
                        TapsellNativeVideoAdLoader tapsellNativeVideoAdLoader = new TapsellNativeVideoAdLoader.Builder()
                                .setContentViewTemplate(tapsellPlusVideoAdHolder.getContentViewTemplate())
                                .setAutoStartVideoOnScreenEnabled(tapsellPlusVideoAdHolder.isAutoStartVideo())
                                .setFullscreenBtnEnabled(tapsellPlusVideoAdHolder.isFullscreenBtnEnabled())
                                .setMuteVideoBtnEnabled(tapsellPlusVideoAdHolder.isMuteVideoBtnEnabled())
                                .setMuteVideo(tapsellPlusVideoAdHolder.isMuteVideo())
                                .setClickableViewId(tapsellPlusVideoAdHolder.getClickableId())
                                .setAppInstallationViewTemplate(tapsellPlusVideoAdHolder.getAppInstallationViewTemplate())
                                .setCTAButtonId(tapsellPlusVideoAdHolder.getCtaId())
                                .setDescriptionId(tapsellPlusVideoAdHolder.getDescriptionId())
                                .setLogoId(tapsellPlusVideoAdHolder.getLogoId())
                                .setRatingId(tapsellPlusVideoAdHolder.getRatingId())
                                .setSponsoredId(tapsellPlusVideoAdHolder.getSponsoredId())
                                .setTitleId(tapsellPlusVideoAdHolder.getTitleId())
                                .setVideoId(tapsellPlusVideoAdHolder.getVideoId())
                                .create(nativeShowParams.getActivity(), tapsellNativeVideoAdModel);
                        TapsellPlusLog.log(Log.INFO, TapsellPlusLog.tag("TapsellNativeVideo"), "Loading NativeVideo with AdLoader", null);
                        // The load result goes to TapsellNativeVideoLoadListener, which also receives the
                        // holder.
                        tapsellNativeVideoAdLoader.loadAd(new TapsellNativeVideoLoadListener(this, nativeShowParams, tapsellPlusVideoAdHolder));
                    } else {
                        reportError(nativeShowParams.getAdNetworkZoneId(), "AdHolder must contain a valid adContainer. Use " +
                                "TapsellPlusVideoAdHolder#setAdContainer or it's builder to set a valid viewGroup.");
                    }
                }
                break;
            // On these hosts no view is built here; only the show callback is recorded.
            case Unity:
            case Flutter:
            case ReactNative:
                AdNetworkNativeVideoShowParams showParams = (AdNetworkNativeVideoShowParams) adNetworkShowParams;
                showCallback = showParams.getAdNetworksShowCallback();
                break;
        }
    }

    /**
     * Wraps the zone id and message in a Tapsell AdErrorResult and passes it to onShowError.
     */
    public final void reportError(String zoneId, String message) {
        onShowError(new AdErrorResult(zoneId, AdNetworkEnum.TAPSELL, message));
    }
}
