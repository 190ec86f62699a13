package ir.tapsell.plus.model;

import java.util.List;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a request or show report: one entry per network of the waterfall. */
public class WaterfallReportModel {
    private final List<WaterfallViewInfo> waterfall;

    public WaterfallReportModel(List<WaterfallViewInfo> waterfall) {
        this.waterfall = waterfall;
    }
}
