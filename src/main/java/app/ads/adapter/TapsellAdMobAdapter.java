/*
 * Serves either AdMob or Tapsell, depending on the constructor used, and fixes that choice in
 * networkType: the no-argument constructor gives 0 for AdMob, and the Context constructor gives 1
 * for Tapsell and also initializes the Tapsell SDK. Every later method switches on networkType.
 * The load methods register one adapter per zone through addAdapter, building AdMob loaders from
 * the AdRequest kept as config's extra, or Tapsell ad objects otherwise. The class-availability
 * checks confirm the chosen SDK is present, and show gives Tapsell full-screen adapters the zone
 * model before delegating to the base class.
 */
package app.ads.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.sdk.Tapsell;

import app.appset.AdNetworkCallback;
import app.datacollect.DataProvider;
import logging.TapsellPlusLog;
import network.AdNetwork;
import app.ui.WebServices;
import session.UserSession;
import util.ClassUtils;

public final class TapsellAdMobAdapter extends AdNetwork {

    /******************************************** Properties ***************************************************/

    // 0: AdMob, 1: Tapsell
    public final int networkType;

    /******************************************** Constructor ***************************************************/

    public TapsellAdMobAdapter() {
        super();
        // Unlike the Context constructor, no SDK is initialized and no network enum is set here.
        networkType = 0;
    }

    public TapsellAdMobAdapter(Context context) {
        super();
        // Set before the SDK check, so the adapter stays in Tapsell mode even if initialization is
        // skipped below.
        networkType = 1;
        setAdNetworkEnum(AdNetworkEnum.TAPSELL);

        // When the Tapsell SDK class is absent, only an error is logged and initialization is
        // skipped.
        if (!ClassUtils.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
            TapsellPlusLog.logError("TapsellImp", "tapsell imp error");
        } else {
            // Read from the shared DataProvider, so whatever id it holds when this constructor
            // runs is the one used.
            String tapsellId = DataProvider.getInstance().adNetworksInfo.tapsellId;
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("TapsellImp"), "initialize", null);
            Tapsell.setGDPRConsent(true);
            // The cast assumes the application context is an Application instance.
            Application application = (Application) context.getApplicationContext();
            String value = (String) UserSession.getInstance().value;
            // A null session value is replaced by an empty string before it is passed to the SDK.
            Tapsell.initializeWithStackTrace(application, tapsellId, value == null ? "" : value);
        }
    }

    /******************************************** Ad Request ***************************************************/

    @Override
    public final boolean isRequestClassAvailable() {
        // Any value other than 0 takes the Tapsell branch, so the default case covers 1.
        switch (networkType) {
            case 0:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobImp"), "checkClassExistInRequest", null);
                if (!ClassUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    TapsellPlusLog.logError("AdMobImp", "admob imp error");
                    return false;
                }
                return true;
            default:
                if (!ClassUtils.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
                    TapsellPlusLog.logError("TapsellImp", "tapsell imp error");
                    return false;
                }
                return true;
        }
    }

    @Override
    public final boolean isShowClassAvailable(Activity activity) {
        // Same checks as isRequestClassAvailable, but a missing SDK is also reported through
        // WebServices.sendErrorReport with the activity.
        switch (networkType) {
            case 0:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobImp"), "checkClassExistInShowing", null);
                if (!ClassUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    TapsellPlusLog.logError("AdMobImp", "admob imp error");
                    WebServices.sendErrorReport(activity, "admob imp error");
                    return false;
                }
                return true;
            default:
                if (!ClassUtils.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
                    TapsellPlusLog.logError("TapsellImp", "tapsell imp error");
                    WebServices.sendErrorReport(activity, "tapsell imp error");
                    return false;
                }
                return true;
        }
    }

    @Override
    public void show(Activity activity, ShowParameter parameter, String zoneId, AdTypeEnum adType, AdNetworkCallback callback) {
        // Only Tapsell needs extra work before showing; AdMob goes straight to the base class.
        switch (networkType) {
            case 1:
                // Interstitial and rewarded zones both register TapsellRewardedVideoAd, which is
                // why both types take this cast.
                if (adType.equals(AdTypeEnum.REWARDED_VIDEO) || adType.equals(AdTypeEnum.INTERSTITIAL)) {
                    // Looked up by the zone's local id; if no adapter is registered, the zone
                    // model is not copied and showing still goes ahead.
                    ir.tapsell.plus.adNetworks.tapsell.TapsellRewardedVideoAd tapsellAd =
                            (ir.tapsell.plus.adNetworks.tapsell.TapsellRewardedVideoAd) adapters.get(parameter.getZoneLocalId());
                    if (tapsellAd != null) {
                        tapsellAd.zoneModel = parameter.zoneModel;
                    }
                }
                // Both networks end in the base class's show; the Tapsell branch only copies the
                // zone model first.
                super.show(activity, parameter, zoneId, adType, callback);
                return;
            default:
                super.show(activity, parameter, zoneId, adType, callback);
                return;
        }
    }

    @Override
    public final void loadInterstitial(String zoneId) {
        switch (networkType) {
            case 0: {
                // config's extra must hold an AdRequest, or this cast throws a ClassCastException;
                // the same request object is shared by each loader built from it.
                AdRequest adRequest = (AdRequest) config.getExtra();

                addAdapter(zoneId, new AdMobInterstitialLoader(adRequest));
                return;
            }
            default:
                // Tapsell interstitials use the rewarded-video adapter, built with 1 as in
                // loadRewardedVideo.
                addAdapter(zoneId, new ir.tapsell.plus.adNetworks.tapsell.TapsellRewardedVideoAd(1));
                return;
        }
    }

    @Override
    public final void loadNativeBanner(String zoneId) {
        switch (networkType) {
            case 0: {
                AdRequest adRequest = (AdRequest) config.getExtra();

                addAdapter(zoneId, new AdMobNativeBannerLoader(adRequest));
                return;
            }
            default:
                // The Tapsell native adapter takes no request object, unlike the AdMob branch.
                addAdapter(zoneId, new ir.tapsell.plus.adNetworks.tapsell.TapsellNativeAd());
                return;
        }
    }

    @Override
    public void loadNativeVideo(String zoneId) {
        // With networkType 0 no adapter is registered, so an AdMob zone gets no native video
        // adapter.
        switch (networkType) {
            case 1:
                addAdapter(zoneId, new ir.tapsell.plus.adNetworks.tapsell.TapsellNativeVideoAd());
                return;
            default:
                return;
        }
    }

    @Override
    public final void loadRewardedVideo(String zoneId) {
        switch (networkType) {
            case 0: {
                AdRequest adRequest = (AdRequest) config.getExtra();

                // Built from the same shared AdRequest as the other AdMob loaders.
                addAdapter(zoneId, new AdMobRewardedVideoLoader(adRequest));
                return;
            }
            default:
                // Same constructor argument as the Tapsell interstitial adapter.
                addAdapter(zoneId, new ir.tapsell.plus.adNetworks.tapsell.TapsellRewardedVideoAd(1));
                return;
        }
    }

    @Override
    public final void loadStandardBanner(String zoneId) {
        switch (networkType) {
            case 0: {
                AdRequest adRequest = (AdRequest) config.getExtra();

                // Receives the shared AdRequest that its load task later uses to build the banner.
                addAdapter(zoneId, new AdMobStandardBannerLoader(adRequest));
                return;
            }
            default:
                // The Tapsell banner adapter takes no request object.
                addAdapter(zoneId, new ir.tapsell.plus.adNetworks.tapsell.TapsellStandardBannerAd());
                return;
        }
    }

    /******************************************** End ***************************************************/

}
