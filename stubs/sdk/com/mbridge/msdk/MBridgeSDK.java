package com.mbridge.msdk;

import android.app.Application;
import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Mintegral SDK (not served by any registry): the SDK entry; it keeps the app's ids and consent, contacts no server, and reports initialization done. */
public class MBridgeSDK {
    public Map<String, String> configuration;
    public int consentStatus;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void init(Map<String, String> configuration, Application application, SDKInitStatusListener listener) {
        this.configuration = configuration;
        listener.onInitSuccess();
    }
}
