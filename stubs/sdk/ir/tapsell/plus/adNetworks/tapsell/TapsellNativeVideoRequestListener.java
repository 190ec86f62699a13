package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a Tapsell native video request's listener (the Tapsell stand-in has no native videos to answer it with). */
public final class TapsellNativeVideoRequestListener {
    public final TapsellNativeVideoAd adapter;
    public final GeneralAdRequestParams params;

    public TapsellNativeVideoRequestListener(TapsellNativeVideoAd adapter, GeneralAdRequestParams params) {
        this.adapter = adapter;
        this.params = params;
    }
}
