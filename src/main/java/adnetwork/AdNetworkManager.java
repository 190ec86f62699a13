/*
 * Builds, initializes and caches one ad network adapter per AdNetworkEnum value. initAdNetwork is
 * the only method here that fills the map. On the first call for a network it calls
 * getAdNetworkClassByName, which copies that network's ids from the AdNetworkModel params into
 * DataProvider's shared adNetworksInfo, creates the adapter, runs the network's SDK setup and
 * returns the adapter. getAdNetwork reads the same map, so it returns null for a network that was
 * never initialized.
 */
package adnetwork;

import app.adapter.DeferredTask;

import app.ads.adapter.AdMobInitListener;
import app.ads.adapter.TapsellAdMobAdapter;

import app.adnetwork.unity.UnityAdProvider;

import app.datacollect.DataProvider;

import app.executor.ViewUtils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import applovin.AppLovinAdNetwork;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkModel;

import chartboost.ChartboostAdNetwork;

import facebook.FacebookAdNetwork;

import network.AdNetwork;

import mintegral.adapter.MintegralAdapter;

import logging.TapsellPlusLog;

import util.ClassUtils;

import java.util.HashMap;

public final class AdNetworkManager {
    public static AdNetworkManager instance;

    /**
     * Keyed by network enum; initAdNetwork writes each key once, and this class never replaces or
     * removes an entry.
     */
    public HashMap<AdNetworkEnum, AdNetwork> adNetworks;

    /**
     * Both variant values produce the same empty map, so the argument changes nothing else.
     */
    public AdNetworkManager(int variant) {
        switch (variant) {
            case 2:
                adNetworks = new HashMap<>();
                return;
            default:
                adNetworks = new HashMap<>();
                return;
        }
    }

    /**
     * A plain map lookup, logged at debug level; it returns null when initAdNetwork has not run
     * for this network.
     */
    public AdNetwork getAdNetwork(AdNetworkEnum adNetworkName) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "getAdNetwork", null);
        return adNetworks.get(adNetworkName);
    }

    public void initAdNetwork(Context applicationContext, AdNetworkEnum adNetworkName, AdNetworkModel appInfo) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "initAdNetwork", null);
        // The containsKey guard keeps the first adapter and the first ids. A later call with a
        // different appInfo for the same network is ignored.
        if (!adNetworks.containsKey(adNetworkName)) {
            TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "adNetwork " + adNetworkName.name() + " added to HashMap", null);
            AdNetwork adNetwork = getAdNetworkClassByName(applicationContext, adNetworkName, appInfo);
            adNetworks.put(adNetworkName, adNetwork);
        }
    }

    /**
     * Each branch writes its ids into DataProvider before it builds the adapter. Several
     * initialize calls then read those ids back from there, so the writes must stay first.
     */
    private AdNetwork getAdNetworkClassByName(Context context, AdNetworkEnum adNetworkName, AdNetworkModel appInfo) {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "getAdNetworkClassByName " + adNetworkName, null);
        switch (adNetworkName) {
            case TAPSELL:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "init tapsell", null);
                DataProvider.getInstance().adNetworksInfo.tapsellId = appInfo.getParams().getId();
                // TAPSELL builds the adapter with the context and makes no setAdNetworkEnum call.
                // AD_MOB builds the same class without a context.
                return new TapsellAdMobAdapter(context);
            case FACEBOOK:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "init facebook", null);
                DataProvider.getInstance().adNetworksInfo.facebookId = appInfo.getParams().getId();
                FacebookAdNetwork facebookAdNetwork = new FacebookAdNetwork();
                facebookAdNetwork.setAdNetworkEnum(AdNetworkEnum.FACEBOOK);
                FacebookAdNetwork.initialize(context);
                return facebookAdNetwork;
            case AD_MOB:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "init adMob", null);
                DataProvider.getInstance().adNetworksInfo.adMobId = appInfo.getParams().getId();
                TapsellAdMobAdapter adMob = new TapsellAdMobAdapter();
                adMob.setAdNetworkEnum(AdNetworkEnum.AD_MOB);
                String adMobId = DataProvider.getInstance().adNetworksInfo.adMobId;
                // When the MobileAds class is not on the classpath, the adapter is still returned
                // and cached, but the AdMob SDK is not initialized.
                if (!ClassUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
                    TapsellPlusLog.logError("AdMobImp", "admob imp error");
                    return adMob;
                }
                // MobileAds.initialize runs only when AdNetwork.isFlagEnabled reports the
                // TAPSELL_ADMOB_AUTO_INITIALIZE flag for this context.
                if (AdNetwork.isFlagEnabled(context, "TAPSELL_ADMOB_AUTO_INITIALIZE")) {
                    TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdMobImp"), "initializing", null);
                    MobileAds.initialize(context, new AdMobInitListener());
                }
                return adMob;
            case UNITY_ADS:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "init unity", null);
                DataProvider.getInstance().adNetworksInfo.unityAdId = appInfo.getParams().getId();
                UnityAdProvider unityAdProvider = new UnityAdProvider();
                unityAdProvider.setAdNetworkEnum(AdNetworkEnum.UNITY_ADS);
                UnityAdProvider.initialize(context, DataProvider.getInstance().adNetworksInfo.unityAdId);
                return unityAdProvider;
            case MINTEGRAL:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "init mintegral", null);
                DataProvider.getInstance().adNetworksInfo.mintegralId = appInfo.getParams().getId();
                // The id and the key are both stored before the class check, so they are recorded
                // even when the Mintegral SDK is absent.
                DataProvider.getInstance().adNetworksInfo.mintegralKey = appInfo.getParams().getKey();
                MintegralAdapter mintegralImp = new MintegralAdapter();
                mintegralImp.setAdNetworkEnum(AdNetworkEnum.MINTEGRAL);
                if (!ClassUtils.isClassAvailable("com.mbridge.msdk.MBridgeSDK")) {
                    TapsellPlusLog.logError("MintegralImp", "mintegral imp error");
                    return mintegralImp;
                }
                String mintegralId = DataProvider.getInstance().adNetworksInfo.mintegralId;
                String mintegralKey = DataProvider.getInstance().adNetworksInfo.mintegralKey;
                // SDK setup is not done inline. It is handed to ViewUtils.postToMainThread as a
                // DeferredTask that carries the adapter, context, id and key.
                ViewUtils.postToMainThread(new DeferredTask(mintegralImp, context, mintegralId, mintegralKey, 8));
                return mintegralImp;
            case CHARTBOOST:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "init chartBoost", null);
                DataProvider.getInstance().adNetworksInfo.chartBoostId = appInfo.getParams().getId();
                // Chartboost needs both an id and a signature from the params, and both reach
                // initialize through DataProvider.
                DataProvider.getInstance().adNetworksInfo.chartBoostSig = appInfo.getParams().getSignature();
                ChartboostAdNetwork chartBoost = new ChartboostAdNetwork();
                chartBoost.setAdNetworkEnum(AdNetworkEnum.CHARTBOOST);
                ChartboostAdNetwork.initialize(context, DataProvider.getInstance().adNetworksInfo.chartBoostId,
                        DataProvider.getInstance().adNetworksInfo.chartBoostSig);
                return chartBoost;
            case APPLOVIN:
                TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("AdNetworkManager"), "init applovin", null);
                DataProvider.getInstance().adNetworksInfo.appLovinId = appInfo.getParams().getId();
                AppLovinAdNetwork appLovin = new AppLovinAdNetwork();
                appLovin.setAdNetworkEnum(AdNetworkEnum.APPLOVIN);
                AppLovinAdNetwork.initialize(context, DataProvider.getInstance().adNetworksInfo.appLovinId);
                return appLovin;
        }
        // Any enum value without a case falls through to a Tapsell adapter built with the context,
        // so this method never returns null.
        return new TapsellAdMobAdapter(context);
    }

    public AdNetworkManager() {}
}
