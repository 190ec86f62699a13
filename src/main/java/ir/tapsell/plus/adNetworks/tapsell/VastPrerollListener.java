/*
 * Wraps a VastRequestListener as a Tapsell preroll event listener and keeps it in a final field
 * for later use.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import ir.tapsell.plus.VastRequestListener;
import ir.tapsell.sdk.preroll.TapsellPrerollEventListener;

public final class VastPrerollListener implements TapsellPrerollEventListener {
    public final VastRequestListener listener;

    public VastPrerollListener(VastRequestListener listener) {
        this.listener = listener;
    }

}
