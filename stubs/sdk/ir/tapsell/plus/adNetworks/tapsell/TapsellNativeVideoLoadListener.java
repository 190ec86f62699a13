package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.TapsellPlusVideoAdHolder;
import ir.tapsell.plus.model.show.AdNetworkNativeVideoShowParams;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a Tapsell native video load's listener (the Tapsell stand-in has no native videos to answer it with). */
public final class TapsellNativeVideoLoadListener {
    public final TapsellNativeVideoAd adapter;
    public final AdNetworkNativeVideoShowParams params;
    public final TapsellPlusVideoAdHolder holder;

    public TapsellNativeVideoLoadListener(TapsellNativeVideoAd adapter, AdNetworkNativeVideoShowParams params, TapsellPlusVideoAdHolder holder) {
        this.adapter = adapter;
        this.params = params;
        this.holder = holder;
    }
}
