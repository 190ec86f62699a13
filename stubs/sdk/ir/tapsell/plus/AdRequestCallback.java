package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): ad request result; no-op methods for the app to override. */
public class AdRequestCallback {
    public void response(TapsellPlusAdModel model) {
    }

    public void error(String message) {
    }
}
