package ir.tapsell.plus;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): standard banner sizes (width x height in dp). */
public enum TapsellPlusBannerType {
    BANNER_320x50, BANNER_320x90, BANNER_320x100, BANNER_300x250, BANNER_250x250, BANNER_468x60, BANNER_728x90, BANNER_160x600
}
