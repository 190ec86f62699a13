package app.adapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ir.tapsell.plus.i_2;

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
            i_2 nativeManager = (i_2) target;
            if (nativeManager.e.a instanceof NativeAdView) {
                ((NativeAdView) nativeManager.e.a).setNativeAd((NativeAd) argument);
            }
        }
    }
}
