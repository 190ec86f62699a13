package app.support;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an advertising id and its limit-ad-tracking flag. */
public class AdvertisingIdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdvertisingIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
