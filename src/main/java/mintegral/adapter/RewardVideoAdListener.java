package mintegral.adapter;

import com.mbridge.msdk.out.RewardVideoListener;

/**
 * Listener attached to every rewarded handler in loadAd; it overrides no methods here.
 */
public final class RewardVideoAdListener implements RewardVideoListener
{
}
