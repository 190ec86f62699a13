package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): ad show events; no-op methods for the app to override. */
public class AdShowListener {
    public void onOpened(TapsellPlusAdModel model) {
    }

    public void onClosed(TapsellPlusAdModel model) {
    }

    public void onRewarded(TapsellPlusAdModel model) {
    }

    public void onError(TapsellPlusErrorModel error) {
    }
}
