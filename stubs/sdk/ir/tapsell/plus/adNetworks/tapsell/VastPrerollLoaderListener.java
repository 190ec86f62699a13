package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.VastRequestListener;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a VAST preroll's loader listener (the Tapsell stand-in has no VAST ads to answer it with). */
public final class VastPrerollLoaderListener {
    public final VastRequestListener listener;

    public VastPrerollLoaderListener(VastRequestListener listener) {
        this.listener = listener;
    }
}
