/*
 * Runs one Google Mobile Ads step chosen by kind, and kind also fixes the types that target and
 * argument are cast to, so a mismatched pair fails with ClassCastException when run; a kind
 * outside 11 to 16 does nothing. The load steps use the loader's adRequest and hand results to
 * callback objects built from the loader and params, and the native step reports a failed load
 * only when the loader has a requestCallback.
 */
package task;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.obrotix.appstore.activity.AdMobBannerListener;

import app.adapter.DispatchAdapter;
import app.ads.adapter.AdMobAdResponse;
import app.ads.adapter.AdMobInterstitialLoadCallback;
import app.ads.adapter.AdMobInterstitialLoader;
import app.ads.adapter.AdMobNativeBannerLoader;
import app.ads.adapter.AdMobRewardedLoadCallback;
import app.ads.adapter.AdMobRewardedVideoLoader;
import app.ads.adapter.AdMobStandardBannerLoader;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an AdMob step posted to the main thread: 11 shows an interstitial, 12 loads one, 13 loads a native ad, 14 shows a rewarded ad (its reward goes to the show callback), 15 loads one, 16 loads a standard banner (its size read from the banner type's name, e.g. BANNER_320x50). */
public final class AdTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((AdMobAdResponse) target).interstitialAd.show(((AdNetworkShowParams) argument).getActivity());
                break;
            case 12: {
                AdMobInterstitialLoader loader = (AdMobInterstitialLoader) target;
                GeneralAdRequestParams params = (GeneralAdRequestParams) argument;
                InterstitialAd.load(params.getActivity(), params.getAdNetworkZoneId(), loader.adRequest, new AdMobInterstitialLoadCallback(loader, params));
                break;
            }
            case 14: {
                AdMobRewardedVideoLoader loader = (AdMobRewardedVideoLoader) target;
                AdMobAdResponse response = (AdMobAdResponse) argument;
                response.rewardedAd.show(response.activity, reward -> loader.showCallback.onRewarded());
                break;
            }
            case 15: {
                AdMobRewardedVideoLoader loader = (AdMobRewardedVideoLoader) target;
                GeneralAdRequestParams params = (GeneralAdRequestParams) argument;
                RewardedAd.load(params.getActivity(), params.getAdNetworkZoneId(), loader.adRequest, new AdMobRewardedLoadCallback(loader, params));
                break;
            }
            case 13: {
                AdMobNativeBannerLoader loader = (AdMobNativeBannerLoader) target;
                GeneralAdRequestParams params = (GeneralAdRequestParams) argument;
                new AdLoader.Builder(params.getActivity(), params.getAdNetworkZoneId())
                        .forNativeAd(new DispatchAdapter(kind, loader, params))
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                if (loader.requestCallback != null) {
                                    loader.requestCallback.onError(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, error.getCode(), error.getMessage()));
                                }
                            }
                        })
                        .build()
                        .loadAd(loader.adRequest);
                break;
            }
            case 16: {
                AdMobStandardBannerLoader loader = (AdMobStandardBannerLoader) target;
                StandardBannerAdRequestParams params = (StandardBannerAdRequestParams) argument;
                String[] size = params.getTapsellPlusBannerType().name().substring("BANNER_".length()).split("x");
                AdView adView = new AdView(params.getActivity());
                adView.setAdSize(new AdSize(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
                adView.setAdUnitId(params.getAdNetworkZoneId());
                adView.setAdListener(new AdMobBannerListener(loader, params, adView, 2));
                adView.loadAd(loader.adRequest);
                break;
            }
        }
    }
}
