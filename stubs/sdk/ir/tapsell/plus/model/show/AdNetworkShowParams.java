package ir.tapsell.plus.model.show;

import android.app.Activity;

import app.adnetwork.AdShowCallback;
import ir.tapsell.plus.model.SdkPlatform;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): what an adapter is asked to show: activity, zone id, the filled response, the show callback. */
public class AdNetworkShowParams {
    private final Activity activity;
    private final String adNetworkZoneId;
    private final AdNetworkResponse adResponse;
    private final AdShowCallback showCallback;

    public AdNetworkShowParams(Activity activity, String adNetworkZoneId, AdNetworkResponse adResponse, AdShowCallback showCallback) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adResponse = adResponse;
        this.showCallback = showCallback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdNetworkResponse getAdResponse() {
        return adResponse;
    }

    public AdShowCallback getAdNetworksShowCallback() {
        return showCallback;
    }

    /** Shows go through the Android facade. */
    public SdkPlatform getSdkPlatform() {
        return SdkPlatform.Android;
    }
}
