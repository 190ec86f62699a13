/*
 * Requests and shows AdMob interstitials for one zone through the full-screen base adapter.
 * requestAd stores the caller's callback and posts AdTask code 12 to the main thread; the load
 * result comes back through AdMobInterstitialLoadCallback into onLoaded or onRequestFailed. showAd
 * checks that the response is an AdMobAdResponse holding a non-null interstitial and reports
 * onShowError otherwise. It then attaches a full-screen content callback and posts AdTask code 11
 * to display the ad on the main thread.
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
 * AdMob Interstitial Ad Loader
 */
public final class AdMobInterstitialLoader extends BaseFullScreenAdAdapter {

    /******************************************** Properties ***************************************************/

    public final AdRequest adRequest;

    /******************************************** Constructor ***************************************************/

    public AdMobInterstitialLoader(AdRequest adRequest) {
        super(0);
        this.adRequest = adRequest;
    }

    /******************************************** Logic ***************************************************/

    @Override
    public final void requestAd(GeneralAdRequestParams params, AdNetworkCallback callback) {
        // Stored before the task is posted, because the load result arrives later and is reported
        // to this callback.
        this.requestCallback = callback;

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobInterstitial"), "requestInterstitialAd() Called.", null);

        AdTask requestInterstitialTask = new AdTask(12, this, params);
        // The AdMob request itself runs later on the main thread, so requestAd returns before any
        // result exists.
        ViewUtils.postToMainThread(requestInterstitialTask);
    }


    @Override
    public final void showAd(AdNetworkShowParams params) {
        // The base class's showAd runs before any validation, so it also runs when this method
        // then reports a show error.
        super.showAd(params);

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobInterstitial"), "showInterstitialAd() Called.", null);

        // A response from another network, or a null one since instanceof is false for null, is
        // reported through onShowError instead of failing with a ClassCastException on the cast
        // below.
        if (!(params.getAdResponse() instanceof AdMobAdResponse)) {

            String error = AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of "));
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobInterstitial"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                    AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of ")));
            onShowError(adErrorResult);

            return;
        }
        AdMobAdResponse adResponse = (AdMobAdResponse) params.getAdResponse();
        // Catches a response of the right type that never received an interstitial.
        if (adResponse.interstitialAd == null) {
            String error = "The Ad Is Null to Show!";
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobInterstitial"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, error);
            onShowError(adErrorResult);

            return;
        }
        // Registered before the show task is posted, so full-screen events from this display reach
        // this loader together with the show params.
        adResponse.interstitialAd.setFullScreenContentCallback(new com.google.ads.mediation.AdMobFullScreenCallback(this, params, 1));


        // Unlike the rewarded loader, the task gets the response itself and the params, not this
        // loader.
        AdTask task = new AdTask(11, adResponse, params);
        ViewUtils.postToMainThread(task);
    }

    /******************************************** End ***************************************************/
}
