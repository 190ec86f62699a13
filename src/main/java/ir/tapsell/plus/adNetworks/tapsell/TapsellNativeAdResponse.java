/*
 * Holds one loaded Tapsell ad until it is shown. Each adapter reads only its own fields: the
 * native banner, the banner view, the video suggestion, or the zone model with the local zone id.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import network.AdNetworkResponse;

import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;

public final class TapsellNativeAdResponse extends AdNetworkResponse {
    public TapsellNativeBanner nativeBanner;
    public TapsellBannerView bannerView;
    /**
     * May be null; the rewarded video adapter replaces a null value with a new ZoneModel before it
     * reads options.
     */
    public ZoneModel zoneModel;
    public String localZoneId;
    public NativeVideoAdSuggestion videoSuggestion;
    public TapsellNativeAdResponse(String adLocalZoneId) {
        super(adLocalZoneId);
    }
}
