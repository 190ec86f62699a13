/*
 * Holds one zone's waterfall state: the server zone id, the waterfall model, a request state that
 * starts at SEND_REQUEST, and trackers kept in insertion order, which is the waterfall's order.
 */
package app.waterfall;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;

import java.util.LinkedHashMap;

public final class WaterfallSession {
    public final String zoneId;
    public final WaterfallModel waterfallModel;
    public RequestStateEnum requestState;
    public final LinkedHashMap trackers;

    public WaterfallSession(String zoneId, WaterfallModel waterfallModel) {
        this.zoneId = zoneId;
        this.waterfallModel = waterfallModel;
        requestState = RequestStateEnum.SEND_REQUEST;
        trackers = new LinkedHashMap<>();
    }
}
