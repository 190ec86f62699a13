package app.waterfall;

import android.app.Activity;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the waterfall step of one request: a network that fills wins and the app hears of the ad by its zone local id; a network that fails has its error kept and the next network is tried. */
public final class ChooseAdNetworkCallback implements ZoneRequestListener {
    private final WaterfallManager manager;
    private final Activity activity;
    private final AdRequestParameters params;

    public ChooseAdNetworkCallback(WaterfallManager manager, Activity activity, AdRequestParameters params) {
        this.manager = manager;
        this.activity = activity;
        this.params = params;
    }

    private ZoneModelTracker tracker(String zoneId) {
        WaterfallSession session = manager.getEntry(params.getZoneLocalId());
        return session == null ? null : WaterfallHelper.findTracker(session, zoneId);
    }

    public void onLoaded(String zoneId) {
        ZoneModelTracker tracker = tracker(zoneId);
        if (tracker != null) {
            tracker.setHasFilled(true);
        }
        WaterfallManager.markWin(manager, params.getZoneLocalId(), zoneId);
        WaterfallManager.sendRequestReport(params.getZoneLocalId());
        params.getCallback().response(new TapsellPlusAdModel(params.getZoneLocalId()));
    }

    @Override
    public void onFailed(AdErrorResult error) {
        ZoneModelTracker tracker = tracker(error.zoneId);
        if (tracker != null) {
            tracker.setRequestError(error.errorCode, error.message);
        }
        manager.chooseAdNetwork(activity, params);
    }
}
