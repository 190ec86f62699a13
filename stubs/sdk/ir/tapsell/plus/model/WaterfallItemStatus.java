package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): what became of one network of a waterfall. */
public enum WaterfallItemStatus {
    NOT_TRIED, FAILED, FILLED, WON
}
