package ir.tapsell.plus.model.show;

import android.app.Activity;

import app.adnetwork.AdShowCallback;
import ir.tapsell.plus.TapsellPlusVideoAdHolder;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a native video show request, with the holder of the app's video layout. */
public class AdNetworkNativeVideoShowParams extends AdNetworkShowParams {
    private final TapsellPlusVideoAdHolder adHolder;

    public AdNetworkNativeVideoShowParams(Activity activity, String adNetworkZoneId, AdNetworkResponse adResponse, AdShowCallback showCallback, TapsellPlusVideoAdHolder adHolder) {
        super(activity, adNetworkZoneId, adResponse, showCallback);
        this.adHolder = adHolder;
    }

    public TapsellPlusVideoAdHolder getAdHolder() {
        return adHolder;
    }
}
