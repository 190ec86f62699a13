package network;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import adrequest.AdNetworkRequest;
import app.appset.AdNetworkCallback;
import app.banner.BaseBannerAdapter;
import app.fullscreen.BaseFullScreenAdAdapter;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;
import ir.tapsell.plus.model.show.ShowParameter;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): one mediated ad network: its adapters and filled ads by zone local id, its settings, and the hooks each network overrides. */
public abstract class AdNetwork {
    public AdNetworkEnum network;
    public final Map<String, Object> adapters = new HashMap<>();
    /** Each zone local id's filled ad, kept for its show. */
    public final Map<String, AdNetworkResponse> responses = new HashMap<>();
    /** The network's settings; for AdMob the extra is the AdRequest its adapters load with. */
    public final Config config = new Config();

    public static class Config {
        public Object extra;

        public Object getExtra() {
            return extra;
        }
    }

    public void setAdNetworkEnum(AdNetworkEnum network) {
        this.network = network;
    }

    /** A boolean meta-data flag of the application's manifest. */
    public static boolean isFlagEnabled(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.getBoolean(name);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void addAdapter(String zoneLocalId, Object adapter) {
        adapters.put(zoneLocalId, adapter);
    }

    /** A network takes requests once its SDK's classes are there. */
    public boolean isInitialized() {
        return isRequestClassAvailable();
    }

    public AdNetworkRequest getRequester(String zoneLocalId) {
        Object adapter = adapters.get(zoneLocalId);
        return adapter instanceof AdNetworkRequest ? (AdNetworkRequest) adapter : null;
    }

    public void createRequester(AdTypeEnum adType, String zoneLocalId) {
        switch (adType) {
            case INTERSTITIAL:
                loadInterstitial(zoneLocalId);
                break;
            case REWARDED_VIDEO:
                loadRewardedVideo(zoneLocalId);
                break;
            case STANDARD_BANNER:
                loadStandardBanner(zoneLocalId);
                break;
        }
    }

    /** Hands the ad this network filled for the show parameter's zone local id to its adapter. */
    public void show(Activity activity, ShowParameter parameter, String zoneId, AdTypeEnum adType, AdNetworkCallback callback) {
        Object adapter = adapters.get(parameter.getZoneLocalId());
        AdNetworkResponse response = responses.get(parameter.getZoneLocalId());
        if (response != null && response.activity == null) {
            response.activity = activity;
        }
        if (adapter instanceof BaseBannerAdapter) {
            ((BaseBannerAdapter) adapter).showAd(new AdNetworkStandardShowParams(activity, zoneId, response, callback, parameter.adContainer));
        } else if (adapter instanceof BaseFullScreenAdAdapter) {
            ((BaseFullScreenAdAdapter) adapter).showAd(new AdNetworkShowParams(activity, zoneId, response, callback));
        } else {
            callback.onError(new AdErrorResult(zoneId, network, "No ad of this network to show"));
        }
    }

    public boolean isRequestClassAvailable() {
        return true;
    }

    public boolean isShowClassAvailable(Activity activity) {
        return true;
    }

    public void loadInterstitial(String zoneLocalId) {
    }

    public void loadRewardedVideo(String zoneLocalId) {
    }

    public void loadStandardBanner(String zoneLocalId) {
    }

    public void loadNativeBanner(String zoneLocalId) {
    }

    public void loadNativeVideo(String zoneLocalId) {
    }
}
