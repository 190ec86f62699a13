/*
 * Carries the banner size into each load request. createGeneralAdRequestParams builds a
 * StandardBannerAdRequestParams with that size, ignores its adType argument and always passes
 * SdkPlatform.Android.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import java.util.Map;

import app.waterfall.ChooseAdNetworkCallback;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.SdkPlatform;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an app's standard banner request, with its banner size. */
public class StandardBannerAdRequestParameters extends AdRequestParameters {
    private final TapsellPlusBannerType bannerType;

    public StandardBannerAdRequestParameters(String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        super(zoneId, AdTypeEnum.STANDARD_BANNER, callback);
        this.bannerType = bannerType;
    }

    public TapsellPlusBannerType getBannerType() {
        return bannerType;
    }

    @Override
    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType,
                                                               ChooseAdNetworkCallback listener, Map<String, String> extraParams) {
        GeneralAdRequestParams params = new StandardBannerAdRequestParams(activity, adNetworkZoneId, extraParams, SdkPlatform.Android, bannerType);
        params.listener = listener;
        return params;
    }
}
