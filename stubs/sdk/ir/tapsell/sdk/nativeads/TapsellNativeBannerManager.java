package ir.tapsell.sdk.nativeads;

import android.app.Activity;

/** Stand-in for the Tapsell SDK (not served by any registry): native banners. This stand-in has no native ads: a request is never answered. */
public class TapsellNativeBannerManager {
    public static void getAdTapsellPlus(Activity activity, String zoneId, Object listener) {
    }

    public static void recordTapsellPlusDoing(Activity activity, String zoneId, String adId) {
    }
}
