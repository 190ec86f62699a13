package app.mapper;

import com.mbridge.msdk.out.BannerSize;
import com.unity3d.services.banners.UnityBannerSize;

import ir.tapsell.plus.TapsellPlusBannerType;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): maps a banner type to a Mintegral or a Unity size; types the network has no size for give null. */
public final class BannerSizeMapper {
    private BannerSizeMapper() {
    }

    public static BannerSize toBannerSize(TapsellPlusBannerType type) {
        switch (type) {
            case BANNER_320x50:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 320, 50);
            case BANNER_320x90:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 320, 90);
            case BANNER_300x250:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 300, 250);
            case BANNER_728x90:
                return new BannerSize(BannerSize.DEV_SET_TYPE, 728, 90);
            default:
                return null;
        }
    }

    public static UnityBannerSize toUnityBannerSize(TapsellPlusBannerType type) {
        switch (type) {
            case BANNER_320x50:
                return new UnityBannerSize(320, 50);
            case BANNER_468x60:
                return new UnityBannerSize(468, 60);
            case BANNER_728x90:
                return new UnityBannerSize(728, 90);
            default:
                return null;
        }
    }
}
