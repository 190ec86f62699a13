package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.adapter.AdMobAdResponse;
import app.fullscreen.BaseFullScreenAdAdapter;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an AdMob full-screen ad's events handed to its adapter's show callback: 1 an interstitial (with its show params), 2 a rewarded ad (with its response). */
public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    private final BaseFullScreenAdAdapter adapter;
    private final String zoneId;

    public AdMobFullScreenCallback(BaseFullScreenAdAdapter adapter, Object paramsOrResponse, int kind) {
        this.adapter = adapter;
        this.zoneId = kind == 1 ? ((AdNetworkShowParams) paramsOrResponse).getAdNetworkZoneId() : ((AdMobAdResponse) paramsOrResponse).zoneId;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adapter.showCallback.onOpened();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adapter.showCallback.onClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        adapter.onShowError(new AdErrorResult(zoneId, AdNetworkEnum.AD_MOB, error.getCode(), error.getMessage()));
    }
}
