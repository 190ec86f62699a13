/*
 * Runs one banner step on whichever thread executes it, chosen by taskType. Type 0 builds a
 * TapsellBannerView from the request parameters, attaches a load listener that reports back to the
 * owning adapter, and starts loading. Every other type attaches an already loaded banner view to
 * the caller's container and reports the outcome to the owner. The two Object fields are cast
 * differently for each type, so callers must pair them: request params with a banner type for
 * loading, or a response with show params for showing.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import network.AdErrorResult;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.sdk.bannerads.TapsellBannerType;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.models.SdkPlatformEnum;

public final class BannerTask implements Runnable{

    /**
     * For type 0 this holds a TapsellBannerType; for other types it holds
     * AdNetworkStandardShowParams.
     */
    public final Object extra;
    /**
     * For type 0 this holds StandardBannerAdRequestParams; for other types it holds a
     * TapsellNativeAdResponse.
     */
    public final Object payload;
    public final int taskType;
    public final TapsellStandardBannerAd owner;

    public BannerTask(TapsellStandardBannerAd owner, Object payload, Object extra,int taskType) {
        this.taskType = taskType;
        this.owner=owner;
        this.payload=payload;
        this.extra=extra;
    }

    @Override
    public void run() {
        // 0 loads a new banner, any other type shows an already loaded one
        switch (taskType){
            case 0:
                StandardBannerAdRequestParams adRequestParams = (StandardBannerAdRequestParams) payload;
                final TapsellBannerView bannerView = new TapsellBannerView(adRequestParams.getActivity(),
                        (TapsellBannerType) extra, adRequestParams.getAdNetworkZoneId(), SdkPlatformEnum.TAPSELL_PLUS);
                // The listener is set before loadAd so the load result has somewhere to go.
                bannerView.setEventListener(new TapsellStandardBannerLoadListener(owner, adRequestParams, bannerView));
                bannerView.loadAd(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId(), (TapsellBannerType) extra);
                break;
            default:
                TapsellNativeAdResponse tapsellNativeAdResponse = (TapsellNativeAdResponse) payload;
                TapsellBannerView view = tapsellNativeAdResponse.bannerView;
                AdNetworkStandardShowParams showParams  = (AdNetworkStandardShowParams) extra;
                // A response with no banner view reports a show error and returns without touching
                // the container.
                if (view == null) {
                    owner.onShowError(new AdErrorResult(showParams.getAdNetworkZoneId(),
                            AdNetworkEnum.TAPSELL, "Banner is not Ready!"));
                    return;
                }
                // The banner is added only to an empty container; a container that already has any
                // child is reported as a show error, and no second view is stacked on top.
                if (showParams.getAdContainer().getChildCount() == 0) {
                    showParams.getAdContainer().addView(tapsellNativeAdResponse.bannerView);
                    showParams.getAdNetworkZoneId();
                    owner.onAdShown();
                    // Set after onAdShown, so TapsellStandardBannerAd.showBannerOnMainThread posts
                    // nothing more for this owner.
                    owner.shown = true;
                } else {
                    owner.onShowError(new AdErrorResult(showParams.getAdNetworkZoneId(),
                            AdNetworkEnum.TAPSELL, "adContainer should not have child!"));
                }
                break;
        }
    }
}
