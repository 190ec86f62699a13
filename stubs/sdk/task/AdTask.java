package task;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.obrotix.appstore.activity.BannerAdListener2;

import app.adapter.DispatchAdapter;
import app.ads.adapter.AdMobNativeBannerLoader;
import app.ads.adapter.AdMobStandardBannerLoader;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import network.AdErrorResult;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an AdMob load step posted to the main thread: 13 loads a native ad, 16 a standard banner (its size read from the banner type's name, e.g. BANNER_320x50). */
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
                adView.setAdListener(new BannerAdListener2(loader, params, adView, 2));
                adView.loadAd(loader.adRequest);
                break;
            }
        }
    }
}
