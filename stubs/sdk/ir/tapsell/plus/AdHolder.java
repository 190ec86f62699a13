package ir.tapsell.plus;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the app's native ad holder; its manager knows the layout. */
public class AdHolder {
    public NativeAdViewManager nativeManager;
}
