package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;
import java.util.UUID;

import app.waterfall.ChooseAdNetworkCallback;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an app's ad request: its zone, a fresh local id (the response id the app later shows), the ad type and the app's callback. */
public class AdRequestParameters {
    private final String zoneId;
    private final String zoneLocalId = UUID.randomUUID().toString();
    private final AdTypeEnum adType;
    private final AdRequestCallback callback;

    public AdRequestParameters(String zoneId, AdTypeEnum adType, AdRequestCallback callback) {
        this.zoneId = zoneId;
        this.adType = adType;
        this.callback = callback;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdRequestCallback getCallback() {
        return callback;
    }

    /** What one network of the waterfall is asked to load; its results go to the listener. */
    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
                                                               ChooseAdNetworkCallback listener, Map<String, String> extraParams) {
        GeneralAdRequestParams params = new GeneralAdRequestParams(activity, adNetworkZoneId, extraParams, SdkPlatform.Android);
        params.listener = listener;
        return params;
    }
}
