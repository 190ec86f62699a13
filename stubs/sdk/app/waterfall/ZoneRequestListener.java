package app.waterfall;

import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the waterfall's listener for one zone's request. */
public interface ZoneRequestListener {
    void onFailed(AdErrorResult error);
}
