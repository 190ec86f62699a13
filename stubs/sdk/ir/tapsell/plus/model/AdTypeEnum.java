package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the kinds of ad a zone serves. */
public enum AdTypeEnum {
    INTERSTITIAL, REWARDED_VIDEO, STANDARD_BANNER
}
