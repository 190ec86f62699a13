/*
 * Full-screen Unity adapter that serves both interstitial and rewarded zones. requestAd calls the
 * base requestAd, then starts UnityAds.load with a UnityLoadListener that reports back to onLoaded
 * or onRequestFailed. showAd never displays a Unity ad. After the base showAd, it builds a message
 * naming Unity Ads and passes it to onShowError.
 */
package app.adnetwork.unity;

import android.util.Log;

import com.google.android.gms.internal.ads.AdNetworkNames;
import com.unity3d.ads.UnityAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import network.AdErrorResult;
import app.fullscreen.BaseFullScreenAdAdapter;
import logging.TapsellPlusLog;
import app.appset.AdNetworkCallback;

public final class UnityRewardedVideo extends BaseFullScreenAdAdapter {

    @Override
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback callback) {
        super.requestAd(generalAdRequestParams, callback);
        TapsellPlusLog.logInfo("UnityRewardedVideo", "requestRewardedVideoAd() Called.");
        // The zone id doubles as the Unity placement id.
        UnityAds.load(generalAdRequestParams.getAdNetworkZoneId(), new UnityLoadListener(this, generalAdRequestParams));
    }

    // Always reports a show failure for the given zone.
    @Override
    public final void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("UnityRewardedVideo"), "showRewardedVideoAd() Called.", null);
        adNetworkShowParams.getAdResponse();
        // The message is built twice from fresh builders, once for the debug log and once for the
        // error result.
        StringBuilder sb = new StringBuilder("The Ad Response Is Not Instance of ");
        String message = AdNetworkNames.appendTo(AdNetworkEnum.UNITY_ADS, sb);
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("UnityRewardedVideo"), message, null);
        AdErrorResult errorResult = new AdErrorResult(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS,
                AdNetworkNames.appendTo(AdNetworkEnum.UNITY_ADS, new StringBuilder("The Ad Response Is Not Instance of ")));
        onShowError(errorResult);
    }

    /**
     * The int goes straight to BaseFullScreenAdAdapter; both calls in UnityAdProvider pass 1.
     */
    public UnityRewardedVideo(int i) {
        super(i);
    }
}
