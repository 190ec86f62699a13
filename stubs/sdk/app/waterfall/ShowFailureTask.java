package app.waterfall;

import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.show.ShowParameter;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): tells the app that no filled network could show its ad. */
public final class ShowFailureTask implements Runnable {
    private final ShowParameter showParameter;

    public ShowFailureTask(ShowParameter showParameter, int unused) {
        this.showParameter = showParameter;
    }

    @Override
    public void run() {
        showParameter.getAdShowListener().onError(
                new TapsellPlusErrorModel(showParameter.getZoneLocalId(), "No ad is ready for this response id"));
    }
}
