package logging;

import android.content.Context;
import android.util.Log;

import app.support.AdvertisingIdInfo;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the SDK's log, and its advertising id look-up (no Google Play services here: the id stays unknown). */
public final class TapsellPlusLog {
    /** Debug output: failure messages then carry the waterfall's trackers. */
    public static boolean debugEnabled;

    private TapsellPlusLog() {
    }

    public static String tag(String name) {
        return name.isEmpty() ? "TapsellPlus" : "TapsellPlus-" + name;
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        String text = String.valueOf(message);
        Log.println(priority, tag, throwable == null ? text : text + '\n' + Log.getStackTraceString(throwable));
    }

    public static void logError(String name, String message) {
        log(Log.ERROR, tag(name), message, null);
    }

    public static void logInfo(String name, String message) {
        log(Log.INFO, tag(name), message, null);
    }

    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) {
        return new AdvertisingIdInfo(null, false);
    }
}
