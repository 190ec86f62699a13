package app.core;

import app.appset.AdRequestCallback2;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import mintegral.adapter.MintegralInterstitialAd;
import mintegral.adapter.MintegralRewardedVideoAd;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a request step posted to the main thread: 6 and 7 load a Mintegral interstitial / rewarded video; the five-argument form hands a plain response to its request callback. */
public final class AdRequestTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final AdNetworkResponse response;

    public AdRequestTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.response = null;
    }

    public AdRequestTask(Object callback, String zoneId, Object requestParams, Object response, int kind) {
        this.kind = kind;
        this.target = callback;
        this.argument = requestParams;
        this.response = (AdNetworkResponse) response;
    }

    @Override
    public void run() {
        if (response != null) {
            ((AdRequestCallback2) target).onLoaded(response);
            return;
        }
        switch (kind) {
            case 6:
                ((MintegralInterstitialAd) target).loadAd((GeneralAdRequestParams) argument);
                break;
            case 7:
                ((MintegralRewardedVideoAd) target).loadAd((GeneralAdRequestParams) argument);
                break;
        }
    }
}
