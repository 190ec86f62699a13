package ir.tapsell.plus;

import adnetwork.AdNetworkManager;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the one AdNetworkManager, made on first use. */
public final class AdNetworkManagerHolder {
    private AdNetworkManagerHolder() {
    }

    public static synchronized AdNetworkManager getInstance() {
        if (AdNetworkManager.instance == null) {
            AdNetworkManager.instance = new AdNetworkManager(1);
        }
        return AdNetworkManager.instance;
    }
}
