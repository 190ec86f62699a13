package app.waterfall;

import ir.tapsell.plus.model.ZoneModelTracker;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): looks up a network's tracker in a waterfall session. */
public final class WaterfallHelper {
    public static ZoneModelTracker findTracker(WaterfallSession session, String zoneId) {
        return (ZoneModelTracker) session.trackers.get(zoneId);
    }
}
