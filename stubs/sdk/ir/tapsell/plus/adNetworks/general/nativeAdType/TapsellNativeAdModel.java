package ir.tapsell.plus.adNetworks.general.nativeAdType;

import ir.tapsell.plus.model.AdNetworkEnum;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): a native ad's texts and images for a cross-platform app. */
public class TapsellNativeAdModel {
    public final String zoneId, adId, title, description, iconUrl, callToActionText, portraitImageUrl, landscapeImageUrl;
    public final AdNetworkEnum adNetwork;

    public TapsellNativeAdModel(String zoneId, AdNetworkEnum adNetwork, String adId, String title, String description, String iconUrl,
                                String callToActionText, String portraitImageUrl, String landscapeImageUrl) {
        this.zoneId = zoneId;
        this.adNetwork = adNetwork;
        this.adId = adId;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.callToActionText = callToActionText;
        this.portraitImageUrl = portraitImageUrl;
        this.landscapeImageUrl = landscapeImageUrl;
    }
}
