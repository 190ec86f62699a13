package report;

import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a network's line status in a waterfall report. */
public final class ReportStatusHelper {
    private ReportStatusHelper() {
    }

    public static WaterfallItemStatus resolveStatus(ZoneModelTracker tracker) {
        if (!tracker.hasTriedToRequest()) {
            return WaterfallItemStatus.NOT_TRIED;
        }
        if (tracker.hasWin()) {
            return WaterfallItemStatus.WON;
        }
        return tracker.hasFilled() ? WaterfallItemStatus.FILLED : WaterfallItemStatus.FAILED;
    }

    public static boolean hasFilled(ZoneModelTracker tracker, WaterfallItemStatus status) {
        return status == WaterfallItemStatus.FILLED || status == WaterfallItemStatus.WON;
    }
}
