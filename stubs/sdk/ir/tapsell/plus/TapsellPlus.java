package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): the facade the app calls. It loads nothing from a network
 * and answers through the app's listeners on the main looper: a request fills with a placeholder
 * ad whose response id the show call takes (or fails while setTestNoFill(true), a test's own
 * switch); a show of a filled response opens it, rewards a rewarded video, and closes it. */
public class TapsellPlus {
    private static final Set<String> filled = new HashSet<>();
    private static boolean testNoFill;
    /** The consent setGDPRConsent recorded. */
    public static boolean gdprConsent;

    public static void setTestNoFill(boolean noFill) {
        testNoFill = noFill;
    }

    public static void initialize(Context context, String appKey, TapsellPlusInitListener listener) {
        j_2.context = context.getApplicationContext();
        post(() -> listener.onInitializeSuccess(AdNetworks.TAPSELL));
    }

    public static void setGDPRConsent(Context context, boolean consent) {
        gdprConsent = consent;
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        request(callback);
    }

    public static void requestInterstitialAd(Activity activity, String zoneId, AdRequestCallback callback) {
        request(callback);
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        show(responseId, listener, true);
    }

    public static void showInterstitialAd(Activity activity, String responseId, AdShowListener listener) {
        show(responseId, listener, false);
    }

    private static void request(AdRequestCallback callback) {
        String responseId = UUID.randomUUID().toString();
        post(() -> {
            if (testNoFill) {
                callback.error("No Ad Available");
                return;
            }
            filled.add(responseId);
            callback.response(new TapsellPlusAdModel(responseId));
        });
    }

    private static void show(String responseId, AdShowListener listener, boolean rewarded) {
        post(() -> {
            if (!filled.remove(responseId)) {
                listener.onError(new TapsellPlusErrorModel(responseId, "No ad is ready for this response id"));
                return;
            }
            TapsellPlusAdModel model = new TapsellPlusAdModel(responseId);
            listener.onOpened(model);
            if (rewarded) {
                listener.onRewarded(model);
            }
            listener.onClosed(model);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
