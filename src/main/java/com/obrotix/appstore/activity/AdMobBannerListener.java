/*
 * Receives AdMob banner events and routes each one by the mode set in the constructor. In modes 0
 * and 1, loads and clicks are only logged, and a load failure hides the banner container, the ad
 * view and the screen's downSpace. In any other mode, load and failure events become calls on the
 * owning loader (onLoaded, onAdShown or onRequestFailed), with owner, extra and view cast to the
 * types that mode needs. Close, impression and open events do nothing in modes 0 and 1 and fall
 * through to the AdListener defaults otherwise.
 */
package com.obrotix.appstore.activity;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import app.adapter.ShowAdTask;
import app.ads.adapter.AdMobAdResponse;
import app.ads.adapter.AdMobStandardBannerLoader;
import app.executor.ViewUtils;
import logging.TapsellPlusLog;
import network.AdErrorResult;

/**
 * Modes 0 and 1 handle the app's own banners on the file and post details screens;
 * any other mode reports the standard banner result back to the banner loader.
 */
public final class AdMobBannerListener extends AdListener {
    /**
     * Set once in the constructor. Only 0 and 1 get their own branches; every other value,
     * negative ones included, takes the loader path.
     */
    public final int mode;
    /**
     * Mode 0 expects FileDetailsActivity and mode 1 expects PostDetailsActivity. Any other mode
     * expects AdMobStandardBannerLoader.
     */
    public final Object owner;
    /**
     * Modes 0 and 1 cast this to the FrameLayout that is hidden on failure. Other modes cast it to
     * StandardBannerAdRequestParams, whose zone id goes out with every result. A type that does
     * not fit the mode throws ClassCastException only when the first event that casts it arrives.
     */
    public final Object extra;
    /**
     * Modes 0 and 1 only hide this view on failure. Other modes cast it to AdView and pass it to
     * the loader's response or to the posted task.
     */
    public final View view;

    /**
     * Nothing is checked here, so a wrong owner, extra or view type for the mode shows up only
     * when an ad event arrives.
     */
    public AdMobBannerListener(Object owner, Object extra, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
        this.view = view;
    }

    private void cancelPending() {
    }

    private void clearCallbacks() {
    }

    private void initDefaults() {
    }

    private void notifyClosed() {
    }

    private void releaseResources() {
    }

    private void resetState() {
    }

    @Override
    public void onAdClicked() {
        // In modes 0 and 1 a click is logged and nothing more; the AdListener default is skipped.
        switch (this.mode) {
            case 0:
                Log.d("MyTag", "AdMob BannerAd Clicked.");
                break;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Clicked.");
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdClosed() {
        // Modes 0 and 1 ignore close events; other modes keep the AdListener default behaviour.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                // 8 is View.GONE, so the container, the ad view and downSpace all collapse and
                // leave no empty space on the screen.
                Log.d("MyTag", "AdMob BannerAd Failed To Load: " + loadAdError);
                ((FrameLayout) this.extra).setVisibility(8);
                this.view.setVisibility(8);
                ((FileDetailsActivity) this.owner).downSpace.setVisibility(8);
                break;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Failed To Load: " + loadAdError);
                ((FrameLayout) this.extra).setVisibility(8);
                this.view.setVisibility(8);
                ((PostDetailsActivity) this.owner).downSpace.setVisibility(8);
                break;
            default:
                // The failure is logged and then reported to the loader as an AdErrorResult
                // carrying the zone id, the AdMob network and AdMob's own error code and message.
                TapsellPlusLog.logError("AdMobStandardBanner", "onAdFailedToLoad " + loadAdError.getCode());
                AdErrorResult adErrorResult = new AdErrorResult(((StandardBannerAdRequestParams) this.extra).getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, loadAdError.getCode(), loadAdError.getMessage());
                AdMobStandardBannerLoader adMobStandardBannerLoader = (AdMobStandardBannerLoader) this.owner;
                adMobStandardBannerLoader.onRequestFailed(adErrorResult);
                // The follow-up task is posted only while the owner's shown field is false.
                if (!adMobStandardBannerLoader.shown) {
                    ShowAdTask showAdTask = new ShowAdTask((AdView) this.view, 12);
                    if (ViewUtils.mainHandler == null) {
                        ViewUtils.ensureMainHandler();
                    }
                    // The task is wrapped again before it is posted. ensureMainHandler() is called
                    // first whenever ViewUtils.mainHandler is null.
                    ViewUtils.mainHandler.post(new ShowAdTask(showAdTask, 16));
                }
                break;
        }
    }

    @Override
    public void onAdImpression() {
        // Impressions are ignored in modes 0 and 1 and passed to the AdListener default otherwise.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
                // In modes 0 and 1 a successful load only writes a log line; the screen is left
                // unchanged.
                Log.d("MyTag", "AdMob BannerAd Finishes Loading.");
                break;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Finishes Loading.");
                break;
            default:
                TapsellPlusLog.log(3, TapsellPlusLog.tag("AdMobStandardBanner"), "onAdLoaded", null);
                AdMobStandardBannerLoader adMobStandardBannerLoader = (AdMobStandardBannerLoader) this.owner;
                StandardBannerAdRequestParams standardBannerAdRequestParams = (StandardBannerAdRequestParams) this.extra;
                // When the owner's shown field is true, only onAdShown() is called, and the zone
                // id read just before it is discarded.
                if (adMobStandardBannerLoader.shown) {
                    standardBannerAdRequestParams.getAdNetworkZoneId();
                    adMobStandardBannerLoader.onAdShown();
                    break;
                } else {
                    // Otherwise the loaded AdView is wrapped with the zone id and handed to the
                    // owner's onLoaded().
                    AdMobAdResponse adMobAdResponse = new AdMobAdResponse(standardBannerAdRequestParams.getAdNetworkZoneId());
                    adMobAdResponse.adView = (AdView) this.view;
                    adMobStandardBannerLoader.onLoaded(adMobAdResponse);
                    break;
                }
        }
    }

    @Override
    public void onAdOpened() {
        // Opens are ignored in modes 0 and 1 and passed to the AdListener default otherwise.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                super.onAdOpened();
                break;
        }
    }
}
