package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the body of a waterfall request: device, version and privacy data (banners add their size). */
public class WaterfallRequestModel {
    private final String stackTrace;
    private final String carrier;
    private final int networkType;
    private final String advertisingId;
    private final String version;
    private final String versionType;
    private final WaterfallPrivacySettings privacySettings;
    private String size;

    public WaterfallRequestModel(String stackTrace, String carrier, int networkType, String advertisingId, String version,
                                 String versionType, WaterfallPrivacySettings privacySettings) {
        this.stackTrace = stackTrace;
        this.carrier = carrier;
        this.networkType = networkType;
        this.advertisingId = advertisingId;
        this.version = version;
        this.versionType = versionType;
        this.privacySettings = privacySettings;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
