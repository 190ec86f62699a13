package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.bannerads.TapsellBannerViewEventListener;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a Tapsell banner load's result handed to its adapter: a response holding the loaded view, or the error. */
public final class TapsellStandardBannerLoadListener implements TapsellBannerViewEventListener {
    private final TapsellStandardBannerAd adapter;
    private final StandardBannerAdRequestParams params;
    private final TapsellBannerView bannerView;

    public TapsellStandardBannerLoadListener(TapsellStandardBannerAd adapter, StandardBannerAdRequestParams params, TapsellBannerView bannerView) {
        this.adapter = adapter;
        this.params = params;
        this.bannerView = bannerView;
    }

    @Override
    public void onRequestFilled() {
        TapsellNativeAdResponse response = new TapsellNativeAdResponse(params.getAdNetworkZoneId());
        response.bannerView = bannerView;
        response.activity = params.getActivity();
        adapter.onLoaded(response);
    }

    @Override
    public void onNoAdAvailable(String message) {
        adapter.onRequestFailed(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, message));
    }
}
