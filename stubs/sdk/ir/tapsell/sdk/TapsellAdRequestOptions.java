package ir.tapsell.sdk;

import ir.tapsell.sdk.models.SdkPlatformEnum;

/** Stand-in for the Tapsell SDK (not served by any registry): how an ad is requested: its cache type and the requesting platform. */
public class TapsellAdRequestOptions {
    public static final int CACHE_TYPE_STREAMED = 2;
    public final int cacheType;
    public SdkPlatformEnum sdkPlatform;

    public TapsellAdRequestOptions(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setSdkPlatform(SdkPlatformEnum sdkPlatform) {
        this.sdkPlatform = sdkPlatform;
    }
}
