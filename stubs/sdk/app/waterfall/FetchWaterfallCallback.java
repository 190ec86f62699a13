package app.waterfall;

import android.app.Activity;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a request with no cached waterfall: the server's waterfall is cached, becomes the request's session (one tracker per network, in order) and runs; no waterfall fails the request. */
public final class FetchWaterfallCallback extends WaterfallCacheCallback {
    private final WaterfallManager manager;
    private final Activity activity;

    public FetchWaterfallCallback(WaterfallManager manager, Activity activity, AdRequestParameters params) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onWaterfall(AdRequestParameters params, WaterfallModel model, String json) {
        super.onWaterfall(params, model, json);
        WaterfallSession session = new WaterfallSession(params.getZoneId(), model);
        for (ZoneModel zoneModel : model.getWaterfall()) {
            session.trackers.put(zoneModel.getZoneId(), new ZoneModelTracker(zoneModel.getName()));
        }
        manager.waterfalls.put(params.getZoneLocalId(), session);
        WaterfallManager.setRequestState(params.getZoneLocalId(), RequestStateEnum.IN_REQUEST);
        manager.chooseAdNetwork(activity, params);
    }

    @Override
    public void onError(AdRequestParameters params, String message) {
        super.onError(params, message);
        WaterfallManager.notifyFailure(params, message);
    }
}
