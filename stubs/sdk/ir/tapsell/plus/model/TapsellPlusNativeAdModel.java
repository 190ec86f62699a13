package ir.tapsell.plus.model;

import ir.tapsell.plus.adNetworks.general.nativeAdType.TapsellNativeAdModel;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): a filled native ad handed to a cross-platform app. */
public class TapsellPlusNativeAdModel extends TapsellPlusAdModel {
    public final String zoneId;
    public final TapsellNativeAdModel nativeAd;

    public TapsellPlusNativeAdModel(String responseId, String zoneId, TapsellNativeAdModel nativeAd) {
        super(responseId);
        this.zoneId = zoneId;
        this.nativeAd = nativeAd;
    }
}
