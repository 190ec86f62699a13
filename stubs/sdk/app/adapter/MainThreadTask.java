package app.adapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ir.tapsell.plus.NativeAdViewManager;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a step on the main thread: 23 hands the loaded AdMob native ad to the bound NativeAdView. */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MainThreadTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 23) {
            NativeAdViewManager nativeManager = (NativeAdViewManager) target;
            if (nativeManager.viewHolder.a instanceof NativeAdView) {
                ((NativeAdView) nativeManager.viewHolder.a).setNativeAd((NativeAd) argument);
            }
        }
    }
}
