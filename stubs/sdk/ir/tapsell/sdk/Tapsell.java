package ir.tapsell.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Stand-in for the Tapsell SDK (not served by any registry): the SDK entry. It loads nothing from a network and answers on the main looper: a request fills with a placeholder ad whose id the show call takes (or reports no ad while setTestNoFill(true), a test's own switch); a show of an ad opens it, rewards it and closes it. */
public class Tapsell {
    private static final Set<String> ads = new HashSet<>();
    private static boolean testNoFill;
    public static boolean gdprConsent;
    public static String appId;

    public static void setTestNoFill(boolean noFill) {
        testNoFill = noFill;
    }

    /** Whether the test switch asks every load for no ad. */
    public static boolean noFill() {
        return testNoFill;
    }

    public static void initializeWithStackTrace(Application application, String appId, String stackTrace) {
        Tapsell.appId = appId;
    }

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void requestAd(Activity activity, String zoneId, TapsellAdRequestOptions options, TapsellAdRequestListener listener) {
        post(() -> {
            if (testNoFill) {
                listener.onNoAdAvailable("No ad available for zone " + zoneId);
                return;
            }
            String adId = UUID.randomUUID().toString();
            ads.add(adId);
            listener.onAdAvailable(adId);
        });
    }

    public static void showAd(Activity activity, String zoneId, String adId, TapsellShowOptions options, TapsellAdShowListener listener) {
        post(() -> {
            if (!ads.remove(adId)) {
                listener.onError("No ad is ready for this ad id");
                return;
            }
            listener.onOpened();
            listener.onRewarded(true);
            listener.onClosed();
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
