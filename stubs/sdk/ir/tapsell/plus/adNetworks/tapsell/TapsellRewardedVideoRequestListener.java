package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.sdk.TapsellAdRequestListener;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a Tapsell rewarded/interstitial request's result handed to its adapter: a response named by the ad id, or the error. */
public final class TapsellRewardedVideoRequestListener implements TapsellAdRequestListener {
    private final TapsellRewardedVideoAd adapter;
    private final GeneralAdRequestParams params;

    public TapsellRewardedVideoRequestListener(TapsellRewardedVideoAd adapter, GeneralAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onAdAvailable(String adId) {
        TapsellNativeAdResponse response = new TapsellNativeAdResponse(adId);
        response.localZoneId = adId;
        response.activity = params.getActivity();
        response.zoneModel = adapter.zoneModel;
        adapter.onLoaded(response);
    }

    @Override
    public void onNoAdAvailable(String message) {
        adapter.onRequestFailed(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, message));
    }
}
