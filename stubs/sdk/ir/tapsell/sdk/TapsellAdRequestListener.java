package ir.tapsell.sdk;

/** Stand-in for the Tapsell SDK (not served by any registry): the result of an ad request. */
public interface TapsellAdRequestListener {
    void onAdAvailable(String adId);

    void onNoAdAvailable(String message);
}
