package ir.tapsell.plus.model.show;

import android.app.Activity;

import app.adnetwork.AdShowCallback;
import ir.tapsell.plus.AdHolder;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a native banner show request, with the holder of the app's native layout. */
public class AdNetworkNativeShowParams extends AdNetworkShowParams {
    private final AdHolder adHolder;

    public AdNetworkNativeShowParams(Activity activity, String adNetworkZoneId, AdNetworkResponse adResponse, AdShowCallback showCallback, AdHolder adHolder) {
        super(activity, adNetworkZoneId, adResponse, showCallback);
        this.adHolder = adHolder;
    }

    public AdHolder getAdHolder() {
        return adHolder;
    }
}
