/*
 * Keeps the request and show callbacks an adapter was given and forwards load, failure, shown and
 * show-error reports to them; a report arriving before its callback is set is dropped.
 */
package app.banner;

import android.view.ViewGroup;

import adrequest.AdNetworkRequest;
import app.adnetwork.AdShowCallback;
import app.appset.AdNetworkCallback;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import network.AdErrorResult;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): base of the standard banner adapters: keeps the callbacks and reports results to them. */
public abstract class BaseBannerAdapter implements AdNetworkRequest {
    public AdNetworkCallback requestCallback;
    public AdShowCallback showCallback;
    public boolean shown;

    @Override
    public void request(GeneralAdRequestParams params, AdNetworkCallback callback) {
        requestAd((StandardBannerAdRequestParams) params, callback);
    }

    public void requestAd(StandardBannerAdRequestParams params, AdNetworkCallback callback) {
        requestCallback = callback;
    }

    public void showAd(AdNetworkStandardShowParams params) {
        showCallback = params.getAdNetworksShowCallback();
    }

    public void destroyBannerAd(AdNetworkResponse response, ViewGroup adContainer) {
        adContainer.removeAllViews();
    }

    public void onLoaded(AdNetworkResponse response) {
        if (requestCallback != null) {
            requestCallback.onLoaded(response);
        }
    }

    public void onRequestFailed(AdErrorResult error) {
        if (requestCallback != null) {
            requestCallback.onError(error);
        }
    }

    public void onAdShown() {
        if (showCallback != null) {
            showCallback.onOpened();
        }
    }

    public void onShowError(AdErrorResult error) {
        if (showCallback != null) {
            showCallback.onError(error);
        }
    }
}
