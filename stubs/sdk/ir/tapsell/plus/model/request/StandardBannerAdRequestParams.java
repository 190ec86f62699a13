package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.SdkPlatform;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a standard banner load request, with its banner size. */
public class StandardBannerAdRequestParams extends GeneralAdRequestParams {
    private final TapsellPlusBannerType bannerType;

    public StandardBannerAdRequestParams(Activity activity, String adNetworkZoneId, Map<String, String> extraParams, SdkPlatform sdkPlatform, TapsellPlusBannerType bannerType) {
        super(activity, adNetworkZoneId, extraParams, sdkPlatform);
        this.bannerType = bannerType;
    }

    public TapsellPlusBannerType getTapsellPlusBannerType() {
        return bannerType;
    }
}
