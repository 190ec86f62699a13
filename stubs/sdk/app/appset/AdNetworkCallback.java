package app.appset;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.adnetwork.AdShowCallback;
import app.waterfall.WaterfallHelper;
import app.waterfall.WaterfallManager;
import app.waterfall.WaterfallSession;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.ShowParameter;
import network.AdErrorResult;
import network.AdNetwork;
import network.AdNetworkResponse;

/**
 * Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a
 * merged callback class chosen by kind: 19 an adapter's request callback (network, zone local id,
 * request params): a load keeps the response for the show and tells the waterfall step, an error
 * moves the waterfall on; 8 a show callback (waterfall manager, show parameter, activity): events
 * go to the app's listener, an error tries the next filled network; and the App Set ID storage.
 */
public class AdNetworkCallback implements AdShowCallback {
    public final int kind;
    public Object manager;
    public Object zoneId;
    public Object requestParams;
    public Object parameter;
    public Object context;
    public Object delegate;

    public AdNetworkCallback(Object owner, Object subject, Object extra, int kind, boolean unused) {
        this.kind = kind;
        this.manager = owner;
        if (kind == 8) {
            this.parameter = subject;
            this.context = extra;
        } else {
            this.zoneId = subject;
            this.requestParams = extra;
        }
    }

    public AdNetworkCallback(Object owner, int kind, Object subject, Object extra) {
        this(owner, subject, extra, kind, false);
    }

    /** The App Set ID storage. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public void onLoaded(AdNetworkResponse response) {
        GeneralAdRequestParams params = (GeneralAdRequestParams) requestParams;
        ((AdNetwork) manager).responses.put((String) zoneId, response);
        params.listener.onLoaded(params.getAdNetworkZoneId());
    }

    private TapsellPlusAdModel shownAd() {
        return new TapsellPlusAdModel(((ShowParameter) parameter).getZoneLocalId());
    }

    /** The ad is on screen: the show is reported and the zone's waterfall ends. */
    @Override
    public void onOpened() {
        String zoneLocalId = ((ShowParameter) parameter).getZoneLocalId();
        WaterfallManager.sendShowReport(zoneLocalId);
        WaterfallManager.setRequestState(zoneLocalId, RequestStateEnum.FINISHED);
        WaterfallManager.getInstance().waterfalls.remove(zoneLocalId);
        ((ShowParameter) parameter).getAdShowListener().onOpened(shownAd());
    }

    @Override
    public void onClosed() {
        ((ShowParameter) parameter).getAdShowListener().onClosed(shownAd());
    }

    @Override
    public void onRewarded() {
        ((ShowParameter) parameter).getAdShowListener().onRewarded(shownAd());
    }

    @Override
    public void onError(AdErrorResult error) {
        if (kind != 8) {
            ((GeneralAdRequestParams) requestParams).listener.onFailed(error);
            return;
        }
        ShowParameter showParameter = (ShowParameter) parameter;
        WaterfallSession session = WaterfallManager.getInstance().getEntry(showParameter.getZoneLocalId());
        ZoneModelTracker tracker = session == null ? null : WaterfallHelper.findTracker(session, error.zoneId);
        if (tracker != null) {
            tracker.setShowError(error.errorCode, error.message);
        }
        ((WaterfallManager) manager).runWaterfallForShowAd((Activity) context, showParameter);
    }
}
