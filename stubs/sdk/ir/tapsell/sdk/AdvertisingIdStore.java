package ir.tapsell.sdk;

import android.app.Application;

/** Stand-in for the Tapsell SDK (not served by any registry): (R8-renamed) stores the advertising id once its look-up ends; the stand-in keeps it in memory. */
public final class AdvertisingIdStore {
    public static String advertisingId;

    private AdvertisingIdStore() {
    }

    public static void setAdvertisingId(Application application, String advertisingId) {
        AdvertisingIdStore.advertisingId = advertisingId;
    }
}
