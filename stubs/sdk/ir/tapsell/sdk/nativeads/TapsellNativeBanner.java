package ir.tapsell.sdk.nativeads;

/** Stand-in for the Tapsell SDK (not served by any registry): a native banner's texts and images. */
public class TapsellNativeBanner {
    public String adId, title, description, iconUrl, callToActionText, portraitImageUrl, landscapeImageUrl;
}
