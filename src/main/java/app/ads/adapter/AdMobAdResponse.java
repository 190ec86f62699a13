/*
 * Holds the loaded AdMob ad for one zone request on top of the shared network response that
 * carries the zone id. Each load path fills one field, and each show path reads that field back
 * and rejects the response while it is still null.
 */
package app.ads.adapter;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import network.AdNetworkResponse;

/**
 * AdMob Ad Response
 */
public final class AdMobAdResponse extends AdNetworkResponse {

    /******************************************** Properties ***************************************************/

    public NativeAd nativeAd;
    /**
     * Set only by the interstitial load callback; the other loaders leave it null.
     */
    public InterstitialAd interstitialAd;

    public AdView adView;

    public RewardedAd rewardedAd;

    /******************************************** End ***************************************************/

    public AdMobAdResponse(String adNetworkZoneId) {
        // The zone id goes to the base response so errors and results can be matched to their
        // zone.
        super(adNetworkZoneId);
    }
}
