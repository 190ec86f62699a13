package network;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.plus.model.AdNetworkEnum;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): one mediated ad network: its adapters by zone local id, and the hooks each network overrides. */
public abstract class AdNetwork {
    public AdNetworkEnum network;
    public final Map<String, Object> adapters = new HashMap<>();

    public void addAdapter(String zoneLocalId, Object adapter) {
        adapters.put(zoneLocalId, adapter);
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
}
