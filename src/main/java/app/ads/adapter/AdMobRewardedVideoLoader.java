/*
 * Requests and shows AdMob rewarded ads for one zone through the full-screen base adapter.
 * requestAd stores the callback, logs the zone id and posts AdTask code 15 so the load runs on the
 * main thread; the result returns through AdMobRewardedLoadCallback. showAd runs the base show
 * logic, then requires an AdMobAdResponse with a non-null rewardedAd and reports onShowError
 * otherwise. It then registers a full-screen callback built from the response and posts AdTask
 * code 14 to display the ad.
 */
package app.ads.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AdNetworkNames;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import app.appset.AdNetworkCallback;
import app.executor.ViewUtils;
import app.fullscreen.BaseFullScreenAdAdapter;
import logging.TapsellPlusLog;
import network.AdErrorResult;
import task.AdTask;

/**
 * AdMob Reward Ad Loader
 */
public final class AdMobRewardedVideoLoader extends BaseFullScreenAdAdapter {

    /******************************************** Properties ***************************************************/

    public final AdRequest adRequest;

    /******************************************** Constructor ***************************************************/

    public AdMobRewardedVideoLoader(AdRequest adRequest) {
        // Passes 1 to the base class, where the interstitial loader passes 0.
        super(1);
        this.adRequest = adRequest;
    }

    /******************************************** Logic ***************************************************/

    @Override
    public final void requestAd(GeneralAdRequestParams params, AdNetworkCallback callback) {
        // Kept so the asynchronous load result can be delivered to this caller.
        this.requestCallback = callback;

        // Unlike the interstitial loader, the log includes the zone id being requested.
        String msg = "requestRewardedVideoAd " + params.getAdNetworkZoneId();
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobRewardedVideo"), msg, null);

        AdTask task = new AdTask(15, this, params);
        // The request returns at once; success or failure arrives later through the load callback.
        ViewUtils.postToMainThread(task);
    }

    @Override
    public final void showAd(AdNetworkShowParams params) {
        // Base show handling runs first, even for responses rejected below.
        super.showAd(params);

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobRewardedVideo"), "showRewardedVideoAd() Called.", null);

        // Null or foreign responses fail this check and are reported instead of being cast.
        if (!(params.getAdResponse() instanceof AdMobAdResponse)) {

            String error = AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of "));
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobRewardedVideo"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                    AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of ")));
            onShowError(adErrorResult);

            return;
        }
        AdMobAdResponse adResponse = (AdMobAdResponse) params.getAdResponse();
        // A response of the correct type may still hold no rewarded ad.
        if (adResponse.rewardedAd == null) {
            String error = "The Ad Is Null to Show!";
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobRewardedVideo"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, error);
            onShowError(adErrorResult);

            return;
        }
        // Unlike the interstitial loader, the full-screen callback gets the response rather than
        // the show params.
        adResponse.rewardedAd.setFullScreenContentCallback(new com.google.ads.mediation.AdMobFullScreenCallback(this, adResponse, 2));

        // The task gets this loader and the response, not the params.
        AdTask task = new AdTask(14, this, adResponse);
        ViewUtils.postToMainThread(task);
    }

    /******************************************** End ***************************************************/
}
