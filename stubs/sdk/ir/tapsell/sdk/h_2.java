package ir.tapsell.sdk;

import android.app.Application;

/** Stand-in for the Tapsell SDK (not served by any registry): (R8-renamed) stores the advertising id once its look-up ends; the stand-in keeps it in memory. */
public final class h_2 {
    public static String advertisingId;

    private h_2() {
    }

    public static void d(Application application, String advertisingId) {
        h_2.advertisingId = advertisingId;
    }
}
