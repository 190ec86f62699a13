package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;

import app.waterfall.ChooseAdNetworkCallback;
import ir.tapsell.plus.model.SdkPlatform;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): what an adapter is asked to load: activity, the network's zone id, extra params, platform, and the waterfall step it answers. */
public class GeneralAdRequestParams {
    private final Activity activity;
    private final String adNetworkZoneId;
    private final Map<String, String> extraParams;
    private final SdkPlatform sdkPlatform;
    /** The waterfall step that hears of the load. */
    public ChooseAdNetworkCallback listener;

    public GeneralAdRequestParams(Activity activity, String adNetworkZoneId, Map<String, String> extraParams, SdkPlatform sdkPlatform) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.extraParams = extraParams;
        this.sdkPlatform = sdkPlatform;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public SdkPlatform getSdkPlatform() {
        return sdkPlatform;
    }
}
