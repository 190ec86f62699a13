/*
 * Adapts Mintegral rewarded video callbacks to the rewarded adapter. Load success and failure
 * become an AdNetworkResponse or a MINTEGRAL AdErrorResult for the stored zone id, and show and
 * close events go to the adapter's showCallback.
 */
package mintegral.adapter;

import com.mbridge.msdk.out.RewardVideoListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import network.AdErrorResult;
import network.AdNetworkResponse;

/**
 * Listener attached to every rewarded handler in loadAd; passes the load result and show events to
 * the adapter.
 */
public final class RewardVideoAdListener implements RewardVideoListener
{
    public final MintegralRewardedVideoAd adapter;
    public final GeneralAdRequestParams params;

    public RewardVideoAdListener(MintegralRewardedVideoAd adapter, GeneralAdRequestParams params)
    {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onLoaded()
    {
        adapter.onLoaded(new AdNetworkResponse(params.getAdNetworkZoneId()));
    }

    @Override
    public void onLoadFailed(String message)
    {
        adapter.onRequestFailed(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, message));
    }

    @Override
    public void onShown()
    {
        adapter.showCallback.onOpened();
    }

    @Override
    public void onClosed(boolean rewarded)
    {
        // When the reward was earned, onRewarded is sent before onClosed; otherwise only onClosed
        // is sent.
        if (rewarded)
        {
            adapter.showCallback.onRewarded();
        }
        adapter.showCallback.onClosed();
    }
}
