package app.adnetwork;

import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the show events an adapter reports. */
public interface AdShowCallback {
    void onOpened();

    void onClosed();

    void onRewarded();

    void onError(AdErrorResult error);
}
