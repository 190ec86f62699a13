package app.adapter;

import ir.tapsell.plus.adNetworks.tapsell.TapsellNativeAd;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a show step posted to the main thread: 22 binds a Tapsell native ad into the app's layout, which the Tapsell stand-in has no native ad for, so the show fails. */
public final class AdapterTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdapterTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 22) {
            AdNetworkNativeShowParams params = (AdNetworkNativeShowParams) argument;
            ((TapsellNativeAd) target).onShowError(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "No native ad to bind"));
        }
    }
}
