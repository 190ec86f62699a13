package ir.tapsell.sdk.core;

/** Stand-in for the Tapsell SDK (not served by any registry): the advertising id provider's listener. */
public class TapsellAdvertisingIdProvider {
    public interface AdvertisingIdListener {
        void onAdIdTermination();
    }
}
