package ir.tapsell.plus.model;

import java.util.List;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a zone's waterfall as the ad server answers it: the networks to try, in order. */
public class WaterfallModel {
    private String requestId;
    private List<ZoneModel> waterfall;

    public String getRequestId() {
        return requestId;
    }

    public List<ZoneModel> getWaterfall() {
        return waterfall;
    }
}
