package ir.tapsell.sdk;

/** Stand-in for the Tapsell SDK (not served by any registry): the events of an ad's show. */
public interface TapsellAdShowListener {
    void onOpened();

    void onRewarded(boolean completed);

    void onClosed();

    void onError(String message);
}
