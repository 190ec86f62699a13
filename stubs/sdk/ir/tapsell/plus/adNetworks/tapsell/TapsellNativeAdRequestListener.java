package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a Tapsell native banner request's listener (the Tapsell stand-in has no native ads to answer it with). */
public final class TapsellNativeAdRequestListener {
    public final TapsellNativeAd adapter;
    public final GeneralAdRequestParams params;

    public TapsellNativeAdRequestListener(TapsellNativeAd adapter, GeneralAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }
}
