package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.sdk.TapsellAdShowListener;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a Tapsell full-screen show's events handed to its adapter's show callback. */
public final class TapsellRewardedVideoShowListener implements TapsellAdShowListener {
    private final TapsellRewardedVideoAd adapter;
    private final AdNetworkShowParams params;

    public TapsellRewardedVideoShowListener(TapsellRewardedVideoAd adapter, AdNetworkShowParams params) {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onOpened() {
        adapter.showCallback.onOpened();
    }

    @Override
    public void onRewarded(boolean completed) {
        if (completed) {
            adapter.showCallback.onRewarded();
        }
    }

    @Override
    public void onClosed() {
        adapter.showCallback.onClosed();
    }

    @Override
    public void onError(String message) {
        adapter.onShowError(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, message));
    }
}
