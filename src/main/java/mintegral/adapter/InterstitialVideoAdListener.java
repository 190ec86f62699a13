package mintegral.adapter;

import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;

/**
 * Listener attached to every interstitial handler in loadAd; it overrides no methods here.
 */
public final class InterstitialVideoAdListener implements InterstitialVideoListener
{
}
