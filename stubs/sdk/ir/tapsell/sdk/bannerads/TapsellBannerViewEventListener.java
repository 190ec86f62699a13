package ir.tapsell.sdk.bannerads;

/** Stand-in for the Tapsell SDK (not served by any registry): the result of a banner load. */
public interface TapsellBannerViewEventListener {
    void onRequestFilled();

    void onNoAdAvailable(String message);
}
