package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

import java.util.UUID;

import adnetwork.AdNetworkManager;
import app.datacollect.DataProvider;
import app.waterfall.WaterfallManager;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkModel;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.UserInfoBody;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import privacy.PrivacyManager;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): the facade the app calls. It hands
 * each call to the mediation code the tree holds: initialize stores the app key and a user id, collects
 * the device data and sets up each network the app has adapters for (Tapsell, AdMob, Unity Ads,
 * Mintegral) through AdNetworkManager; a request runs the zone's waterfall (WaterfallManager), whose
 * answer (a response id = the request's zone local id, or an error) reaches the app's callback; a show
 * of that response id runs the show waterfall, whose events reach the app's listener. */
public class TapsellPlus {
    private static final AdNetworkEnum[] NETWORKS = {AdNetworkEnum.TAPSELL, AdNetworkEnum.AD_MOB, AdNetworkEnum.UNITY_ADS, AdNetworkEnum.MINTEGRAL};

    public static void initialize(Context context, String appKey, TapsellPlusInitListener listener) {
        Context app = context.getApplicationContext();
        TapsellPlusPreferences.context = app;
        TapsellPlusPreferences.getInstance().putString("PREF_APP_ID", appKey);
        if (TapsellPlusPreferences.getInstance().getString("PREF_USER_ID") == null) {
            TapsellPlusPreferences.getInstance().putString("PREF_USER_ID", UUID.randomUUID().toString());
        }
        DataProvider dataProvider = DataProvider.getInstance();
        dataProvider.userInfo = new UserInfoBody();
        dataProvider.collect(app);
        AdNetworkManager manager = AdNetworkManagerHolder.getInstance();
        for (AdNetworkEnum network : NETWORKS) {
            manager.initAdNetwork(app, network, new AdNetworkModel(appKey, appKey));
        }
        manager.getAdNetwork(AdNetworkEnum.AD_MOB).config.extra = new AdRequest.Builder().build();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializeSuccess(AdNetworks.TAPSELL));
    }

    public static void setGDPRConsent(Context context, boolean consent) {
        PrivacyManager.getInstance().sdkConsent = consent;
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        WaterfallManager.getInstance().runWaterfall(activity, new AdRequestParameters(zoneId, AdTypeEnum.REWARDED_VIDEO, callback));
    }

    public static void requestInterstitialAd(Activity activity, String zoneId, AdRequestCallback callback) {
        WaterfallManager.getInstance().runWaterfall(activity, new AdRequestParameters(zoneId, AdTypeEnum.INTERSTITIAL, callback));
    }

    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        WaterfallManager.getInstance().runWaterfall(activity, new StandardBannerAdRequestParameters(zoneId, bannerType, callback));
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        WaterfallManager.getInstance().runWaterfallForShowAd(activity, new ShowParameter(responseId, AdTypeEnum.REWARDED_VIDEO, listener, null));
    }

    public static void showInterstitialAd(Activity activity, String responseId, AdShowListener listener) {
        WaterfallManager.getInstance().runWaterfallForShowAd(activity, new ShowParameter(responseId, AdTypeEnum.INTERSTITIAL, listener, null));
    }

    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup adContainer, AdShowListener listener) {
        WaterfallManager.getInstance().runWaterfallForShowAd(activity, new ShowParameter(responseId, AdTypeEnum.STANDARD_BANNER, listener, adContainer));
    }
}
