/*
 * Passes AdMob's rewarded-ad load result back to the rewarded loader that made the request. A
 * loaded RewardedAd is wrapped in an AdMobAdResponse for the request's zone id and passed to
 * loader.onLoaded. A LoadAdError becomes an AdErrorResult with its code and message and goes to
 * loader.onRequestFailed. The zone id is read from params on both paths.
 */
package app.ads.adapter;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import logging.TapsellPlusLog;
import network.AdErrorResult;

public final class AdMobRewardedLoadCallback extends RewardedAdLoadCallback {

    /******************************************** Properties ***************************************************/

    public final AdMobRewardedVideoLoader loader;
    /**
     * Kept only for its zone id, which is stamped on both the success and failure results.
     */
    public final GeneralAdRequestParams params;

    /******************************************** Constructor ***************************************************/

    public AdMobRewardedLoadCallback(AdMobRewardedVideoLoader loader, GeneralAdRequestParams params) {
        super();
        this.loader = loader;
        this.params = params;
    }

    /******************************************** Logic ***************************************************/

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        super.onAdLoaded(ad);

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobRewardedVideo"), "onRewardedVideoAdLoaded", null);

        // Only rewardedAd is filled; the rewarded loader's show path rejects the response while
        // this field is null.
        AdMobAdResponse adResponse = new AdMobAdResponse(params.getAdNetworkZoneId());
        adResponse.rewardedAd = ad;

        loader.onLoaded(adResponse);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // The log carries both message and code, unlike the interstitial callback, which logs only
        // the code.
        TapsellPlusLog.logError("AdMobRewardedVideo", "onRewardedVideoAdFailedToLoad " + loadAdError.getMessage() + " - " + loadAdError.getCode());

        // Code and message are copied into the network-neutral error before the loader is told.
        AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, loadAdError.getCode(), loadAdError.getMessage());
        loader.onRequestFailed(adErrorResult);
    }

    /******************************************** End ***************************************************/
}
