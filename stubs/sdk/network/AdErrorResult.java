package network;

import ir.tapsell.plus.model.AdNetworkEnum;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an ad request or show error of one network for one zone. */
public class AdErrorResult {
    public final String zoneId;
    public final AdNetworkEnum adNetwork;
    public final int errorCode;
    public final String message;

    public AdErrorResult(String zoneId, AdNetworkEnum adNetwork, String message) {
        this(zoneId, adNetwork, 0, message);
    }

    public AdErrorResult(String zoneId, AdNetworkEnum adNetwork, int errorCode, String message) {
        this.zoneId = zoneId;
        this.adNetwork = adNetwork;
        this.errorCode = errorCode;
        this.message = message;
    }
}
