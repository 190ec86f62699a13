package network;

import android.app.Activity;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a network's filled ad for one zone; adapters subclass it to carry the network's ad. */
public class AdNetworkResponse {
    public final String zoneId;
    public Activity activity;

    public AdNetworkResponse(String zoneId) {
        this.zoneId = zoneId;
    }
}
