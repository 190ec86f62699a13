package app.core;

import app.adnetwork.unity.UnityStandardBanner;
import app.appset.AdNetworkCallback;
import app.waterfall.ChooseAdNetworkCallback;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import mintegral.adapter.MintegralInterstitialAd;
import mintegral.adapter.MintegralRewardedVideoAd;
import network.AdErrorResult;
import network.AdNetwork;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a request step posted to the main thread: 0 fails a waterfall step whose network made no requester, 1 one whose network is not set up, 6 and 7 load a Mintegral interstitial / rewarded video, 8 a Unity banner; the five-argument form hands a plain response to its request callback. */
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
            ((AdNetworkCallback) target).onLoaded(response);
            return;
        }
        switch (kind) {
            case 0: {
                GeneralAdRequestParams params = (GeneralAdRequestParams) argument;
                AdNetwork network = (AdNetwork) target;
                params.listener.onFailed(new AdErrorResult(params.getAdNetworkZoneId(), network.network, "No requester for " + network.network));
                break;
            }
            case 1: {
                ZoneModel zoneModel = (ZoneModel) argument;
                ((ChooseAdNetworkCallback) target).onFailed(new AdErrorResult(zoneModel.getZoneId(), zoneModel.getName(), zoneModel.getName() + " is not initialized"));
                break;
            }
            case 6:
                ((MintegralInterstitialAd) target).loadAd((GeneralAdRequestParams) argument);
                break;
            case 7:
                ((MintegralRewardedVideoAd) target).loadAd((GeneralAdRequestParams) argument);
                break;
            case 8:
                ((UnityStandardBanner) target).loadBanner((StandardBannerAdRequestParams) argument);
                break;
        }
    }
}
