package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): initialization, and the fill switch of every ad stand-in in this package. Loads nothing from a network; callbacks run on the main looper. */
public class MobileAds {
    private static boolean testNoFill;

    /** A test's own switch: while true, every ad load fails with a no-fill LoadAdError. */
    public static void setTestNoFill(boolean noFill) {
        testNoFill = noFill;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** The error a load reports while the no-fill switch is on, or null when the load fills. */
    static LoadAdError loadResult() {
        return testNoFill ? new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.") : null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs onLoaded, or onFailed with the no-fill error, on the main looper. */
    public static void answerLoad(Runnable onLoaded, java.util.function.Consumer<LoadAdError> onFailed) {
        post(() -> {
            LoadAdError error = loadResult();
            if (error == null) {
                onLoaded.run();
            } else {
                onFailed.accept(error);
            }
        });
    }
}
