package ir.tapsell.plus.model.show;

import android.app.Activity;
import android.view.ViewGroup;

import app.adnetwork.AdShowCallback;
import network.AdNetworkResponse;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a standard banner show request, with the container the banner goes into. */
public class AdNetworkStandardShowParams extends AdNetworkShowParams {
    private final ViewGroup adContainer;

    public AdNetworkStandardShowParams(Activity activity, String adNetworkZoneId, AdNetworkResponse adResponse, AdShowCallback showCallback, ViewGroup adContainer) {
        super(activity, adNetworkZoneId, adResponse, showCallback);
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
