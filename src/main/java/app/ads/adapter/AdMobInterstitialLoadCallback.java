/*
 * Passes AdMob's interstitial load result back to the loader that started the request. On success
 * it wraps the InterstitialAd in an AdMobAdResponse for the request's zone id and hands it to
 * loader.onLoaded. On failure it turns the LoadAdError's code and message into an AdErrorResult
 * for loader.onRequestFailed. Both paths read the zone id from params, so params must be the same
 * object the request was made with.
 */
package app.ads.adapter;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import logging.TapsellPlusLog;
import network.AdErrorResult;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {

     /******************************************** Properties ***************************************************/

    public final GeneralAdRequestParams params;
    /**
     * Each result delivered to this callback is forwarded to this loader.
     */
    public final AdMobInterstitialLoader loader;

    /******************************************** Constructor ***************************************************/

    public AdMobInterstitialLoadCallback(AdMobInterstitialLoader loader, GeneralAdRequestParams params) {
        super();
        this.loader = loader;
        this.params = params;
    }

    /******************************************** Logic ***************************************************/

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobInterstitial"), "onInterstitialLoaded", null);

        // Only interstitialAd is set; the other ad fields stay null, and the loader's show path
        // checks exactly this field.
        AdMobAdResponse adResponse = new AdMobAdResponse(params.getAdNetworkZoneId());
        adResponse.interstitialAd = ad;

        loader.onLoaded(adResponse);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        super.onAdFailedToLoad(loadError);

        TapsellPlusLog.logError("AdMobInterstitial", "onInterstitialFailedToLoad " + loadError.getCode());

        // The numeric AdMob error code is kept next to the message, so the failure kind survives
        // the move into the network-neutral result.
        AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, loadError.getCode(), loadError.getMessage());

        loader.onRequestFailed(adErrorResult);
    }

    /******************************************** End ***************************************************/

}
