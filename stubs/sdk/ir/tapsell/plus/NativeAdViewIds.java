package ir.tapsell.plus;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the view ids of a native ad layout. */
public class NativeAdViewIds {
    public int a, b, c, d, e, f, g, h, i;
}
