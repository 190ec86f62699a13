package app.adnetwork.unity;

import android.util.Log;

import com.google.android.gms.internal.ads.S_2;
import com.unity3d.ads.UnityAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import app.adnetwork.AdErrorResult;
import app.fullscreen.BaseFullScreenAdAdapter;
import app.log.Logger2;
import app.appset.AdRequestCallback2;

/**
 * Full-screen Unity adapter used for both interstitial and rewarded requests.
 */
public final class UnityRewardedVideo extends BaseFullScreenAdAdapter {

    @Override
    public final void requestRewardedVideoAd3(GeneralAdRequestParams generalAdRequestParams, AdRequestCallback2 adRequestCallback2) {
        super.requestRewardedVideoAd3(generalAdRequestParams, adRequestCallback2);
        Logger2.logInfo("UnityRewardedVideo", "requestRewardedVideoAd() Called.");
        UnityAds.load(generalAdRequestParams.getAdNetworkZoneId(), new UnityLoadListener());
    }

    // Always reports a show failure for the given zone.
    @Override
    public final void showRewardedVideo(AdNetworkShowParams adNetworkShowParams) {
        super.showRewardedVideo(adNetworkShowParams);
        Logger2.log(Log.DEBUG, Logger2.formatTag("UnityRewardedVideo"), "showRewardedVideoAd() Called.", null);
        // The returned response is not inspected.
        adNetworkShowParams.getAdResponse();
        StringBuilder sb = new StringBuilder("The Ad Response Is Not Instance of ");
        String sb2 = S_2.g(AdNetworkEnum.UNITY_ADS, sb);
        Logger2.log(Log.DEBUG, Logger2.formatTag("UnityRewardedVideo"), sb2, null);
        AdErrorResult errorResult = new AdErrorResult(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.UNITY_ADS,
                S_2.g(AdNetworkEnum.UNITY_ADS, new StringBuilder("The Ad Response Is Not Instance of ")));
        onShowFailed(errorResult);
    }

    /**
     * The value is passed unchanged to BaseFullScreenAdAdapter.
     */
    public UnityRewardedVideo(int i) {
        super(i);
    }
}
