package app.waterfall;

import ir.tapsell.plus.TapsellPlusPreferences;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import logging.TapsellPlusLog;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): takes the ad server's waterfall of a zone: keeps it as the zone's cached waterfall for the next request. */
public class WaterfallCacheCallback {
    public void onWaterfall(AdRequestParameters params, WaterfallModel model, String json) {
        TapsellPlusPreferences.getInstance().putString(params.getZoneId(), json);
    }

    public void onError(AdRequestParameters params, String message) {
        TapsellPlusLog.logError("WaterfallManager", message);
    }
}
