package app.nativevideo;

import adrequest.AdNetworkRequest;
import app.adnetwork.AdShowCallback;
import app.appset.AdNetworkCallback;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import network.AdErrorResult;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): base of the native video adapters: keeps the callbacks and reports results to them. */
public abstract class NativeVideoAdAdapter implements AdNetworkRequest {
    public AdNetworkCallback requestCallback;
    public AdShowCallback showCallback;

    @Override
    public void request(GeneralAdRequestParams params, AdNetworkCallback callback) {
        requestAd(params, callback);
    }

    public void requestAd(GeneralAdRequestParams params, AdNetworkCallback callback) {
        requestCallback = callback;
    }

    public void showAd(AdNetworkShowParams params) {
        showCallback = params.getAdNetworksShowCallback();
    }

    public void onLoaded(AdNetworkResponse response) {
        if (requestCallback != null) {
            requestCallback.onLoaded(response);
        }
    }

    public void onShowError(AdErrorResult error) {
        if (showCallback != null) {
            showCallback.onError(error);
        }
    }
}
