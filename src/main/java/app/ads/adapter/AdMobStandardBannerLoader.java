/*
 * Requests, shows and destroys AdMob standard banners. requestAd gives the params and callback to
 * the base banner adapter, then posts AdTask code 16 so the AdMob load runs on the main thread.
 * showAd stores the show callback, requires an AdMobAdResponse whose adView is set and reports
 * onShowError otherwise. It then posts a DeferredTask that places the banner on the main thread.
 * destroyBannerAd runs the base cleanup for the container before destroying the response's AdView.
 */
package app.ads.adapter;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AdNetworkNames;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import app.banner.BaseBannerAdapter;
import app.appset.AdNetworkCallback;
import app.executor.ViewUtils;
import logging.TapsellPlusLog;
import network.AdErrorResult;
import network.AdNetworkResponse;
import task.AdTask;
import app.adapter.DeferredTask;

public final class AdMobStandardBannerLoader extends BaseBannerAdapter {

    /******************************************** Properties ***************************************************/

    public final AdRequest adRequest;

    /******************************************** Constructor ***************************************************/

    public AdMobStandardBannerLoader(AdRequest adRequest) {
        // Kept for the load task, which reads this request when it builds the banner.
        this.adRequest = adRequest;
    }

    /******************************************** Logic ***************************************************/

    @Override
    public final void requestAd(StandardBannerAdRequestParams params, AdNetworkCallback callback) {
        // Unlike the other loaders, the callback is given to the base class's requestAd instead of
        // being assigned here.
        super.requestAd(params, callback);

        AdTask task = new AdTask(16, this, params);
        // The load itself runs later on the main thread, so this method returns before any result.
        ViewUtils.postToMainThread(task);
    }

    @Override
    public final void showAd(AdNetworkStandardShowParams params) {
        // Set before validation, so it is already in place when either error path calls
        // onShowError.
        showCallback = params.getAdNetworksShowCallback();

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobStandardBanner"), "showStandardBannerAd() Called.", null);

        // A null response or one from another network is reported here instead of causing a failed
        // cast.
        if (!(params.getAdResponse() instanceof AdMobAdResponse)) {

            String error = AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of "));
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobStandardBanner"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                    AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of ")));
            onShowError(adErrorResult);

            return;
        }
        AdMobAdResponse adResponse = (AdMobAdResponse) params.getAdResponse();
        // A correctly typed response may still have no AdView, for example one loaded for another
        // ad format.
        if (adResponse.adView == null) {
            String error = "The Ad Is Null to Show!";
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobStandardBanner"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, error);
            onShowError(adErrorResult);

            return;
        }

        // Placing the view is posted to the main thread along with the checked response and the
        // show params.
        DeferredTask showAdTask = new DeferredTask(this, 4, params, adResponse);
        ViewUtils.postToMainThread(showAdTask);
    }

    @Override
    public final void destroyBannerAd(AdNetworkResponse adNetworkResponse, ViewGroup adContainer) {
        // Base cleanup runs before the AdView is destroyed.
        super.destroyBannerAd(adNetworkResponse, adContainer);

        // Other response types, and null, skip the AdMob cleanup; an AdMobAdResponse here is
        // expected to hold an adView.
        if (adNetworkResponse instanceof AdMobAdResponse) {
            ((AdMobAdResponse) adNetworkResponse).adView.destroy();
        }
    }

    /******************************************** End ***************************************************/

}
