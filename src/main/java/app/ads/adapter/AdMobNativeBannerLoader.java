/*
 * Loads, shows and destroys AdMob native banners. requestAd keeps the callback and then branches
 * on the SDK platform. Unity, Flutter and React Native skip AdMob entirely: an AdRequestTask
 * reports a plain AdNetworkResponse for the zone. Every other platform posts AdTask code 13 to run
 * the AdMob load on the main thread. showAd stores the show callback, checks that the response is
 * an AdMobAdResponse with a nativeAd, and posts a DeferredTask to render it. destroyNativeAd
 * releases the native ad held in the response.
 */
package app.ads.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AdNetworkNames;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.SdkPlatform;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;

import app.appset.AdNetworkCallback;
import app.executor.ViewUtils;
import logging.TapsellPlusLog;
import nativead.BaseNativeAdAdapter;
import network.AdErrorResult;
import network.AdNetworkResponse;
import app.core.AdRequestTask;
import task.AdTask;
import app.adapter.DeferredTask;

public final class AdMobNativeBannerLoader extends BaseNativeAdAdapter {

    /******************************************** Properties ***************************************************/

    public final AdRequest adRequest;

    /******************************************** Constructor ***************************************************/

    public AdMobNativeBannerLoader(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /******************************************** Logic ***************************************************/

    @Override
    public final void requestAd(GeneralAdRequestParams params, AdNetworkCallback callback) {
        // Saved before the platform check because both branches depend on it; the early branch
        // reads it back into currentCallback.
        this.requestCallback = callback;

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobNativeBanner"), "requestNativeAd() Called.", null);

        // Unity, Flutter and React Native get a plain response instead of a loaded AdMob ad
        if (params.getSdkPlatform().equals(SdkPlatform.Unity) || params.getSdkPlatform().equals(SdkPlatform.Flutter)
                || params.getSdkPlatform().equals(SdkPlatform.ReactNative)) {
            // Carries only the zone id with no AdMob ad attached; if such a response reached
            // showAd, it would fail the AdMobAdResponse check there.
            AdNetworkResponse adNetworkResponse = new AdNetworkResponse(params.getAdNetworkZoneId());
            // Read into a local so the null check and the constructor call below see the same
            // value.
            AdNetworkCallback currentCallback = this.requestCallback;
            // With no callback there is nobody to notify, so the request ends without any result.
            if (currentCallback != null) {
                // Zone id and request params are taken from the callback's own fields by cast, not
                // from the params argument.
                AdRequestTask loadTask = new AdRequestTask(currentCallback, (String) currentCallback.zoneId,
                        (GeneralAdRequestParams) currentCallback.requestParams, adNetworkResponse, 1);
                ViewUtils.postToMainThread(loadTask);
            }
            // Returning here means no AdMob load task is posted for these platforms.
            return;
        }

        AdTask task = new AdTask(13, this, params);
        ViewUtils.postToMainThread(task);
    }

    @Override
    public final void showAd(AdNetworkNativeShowParams params) {
        // Stored first, so it is already set when either error path below calls onShowError.
        showCallback = params.getAdNetworksShowCallback();

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobNativeBanner"), "showNativeAd() Called.", null);

        // A null response or one from another network fails here and is reported instead of being
        // cast.
        if (!(params.getAdResponse() instanceof AdMobAdResponse)) {

            String error = AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of "));
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobNativeBanner"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB,
                    AdNetworkNames.appendTo(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of ")));
            onShowError(adErrorResult);

            return;
        }
        AdMobAdResponse adResponse = (AdMobAdResponse) params.getAdResponse();
        // A response of the right type may still lack a native ad, for example one from a
        // different ad format.
        if (adResponse.nativeAd == null) {
            String error = "The Ad Is Null to Show!";
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobNativeBanner"), error, null);

            AdErrorResult adErrorResult = new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, error);
            onShowError(adErrorResult);

            return;
        }

        // Rendering is posted to the main thread with this adapter, the show params and the
        // response already checked above.
        DeferredTask showAdTask = new DeferredTask(this, 3, params, adResponse);
        ViewUtils.postToMainThread(showAdTask);
    }

    @Override
    public final void destroyNativeAd(AdNetworkResponse adNetworkResponse) {
        // Only AdMobAdResponse instances are handled; anything else, including null, is ignored,
        // and a handled response is expected to have its nativeAd set.
        if (adNetworkResponse instanceof AdMobAdResponse) {
            ((AdMobAdResponse) adNetworkResponse).nativeAd.destroy();
        }
    }

    /******************************************** End ***************************************************/


}
