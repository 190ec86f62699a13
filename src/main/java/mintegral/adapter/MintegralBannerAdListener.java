/*
 * Passes Mintegral banner load results on to the adapter. A success is reported with the zone id
 * from the request parameters, and a failure is also tagged with the Mintegral network and the
 * SDK's message.
 */
package mintegral.adapter;

import com.mbridge.msdk.out.BannerAdListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import network.AdErrorResult;
import network.AdNetworkResponse;

/**
 * Listener attached to every banner view in loadBanner; passes the load result to the adapter.
 */
public final class MintegralBannerAdListener implements BannerAdListener
{
    public final MintegralStandardBanner adapter;
    public final StandardBannerAdRequestParams params;

    public MintegralBannerAdListener(MintegralStandardBanner adapter, StandardBannerAdRequestParams params)
    {
        this.adapter = adapter;
        this.params = params;
    }

    @Override
    public void onLoaded()
    {
        // Both callbacks read the zone id from the params object captured at construction.
        adapter.onLoaded(new AdNetworkResponse(params.getAdNetworkZoneId()));
    }

    @Override
    public void onLoadFailed(String message)
    {
        adapter.onRequestFailed(new AdErrorResult(params.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, message));
    }
}
