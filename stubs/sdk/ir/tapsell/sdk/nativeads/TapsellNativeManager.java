package ir.tapsell.sdk.nativeads;

import android.app.Activity;

import java.util.HashMap;

/** Stand-in for the Tapsell SDK (not served by any registry): native videos. This stand-in has no native videos: a request is never answered. */
public class TapsellNativeManager {
    public static void getNativeVideoAd(Activity activity, String zoneId, HashMap<String, String> extras, int count, Object listener) {
    }
}
