/*
 * Rewarded video counterpart of the interstitial adapter, built around an MBRewardVideoHandler. A
 * request without a "unitId" in its extra params fails at once. A valid one is posted to the main
 * thread as an AdRequestTask. loadAd creates the handler, attaches a RewardVideoAdListener and
 * calls load. showAd posts a ShowAdTask only when the handler exists and reports ready, and
 * showVideo then plays it. rewardedHandler is the only state linking the two phases, so calling
 * showVideo before loadAd would throw.
 */
package mintegral.adapter;

import app.adapter.ShowAdTask;

import network.AdErrorResult;
import app.core.AdRequestTask;

import app.executor.ViewUtils;

import app.fullscreen.BaseFullScreenAdAdapter;

import logging.TapsellPlusLog;

import android.util.Log;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import app.appset.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class MintegralRewardedVideoAd extends BaseFullScreenAdAdapter
{
    public MBRewardVideoHandler rewardedHandler;

    @Override
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adRequestCallback)
    {
        this.requestCallback = adRequestCallback;
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("MintegralRewardedVideo"), "requestRewardedVideoAd() Called.", null);
        // The null map is tested first, so the get call never runs on null.
        if (!(generalAdRequestParams.getExtraParams() == null || generalAdRequestParams.getExtraParams().get("unitId") == null))
        {
            ViewUtils.postToMainThread(new AdRequestTask(7, this, generalAdRequestParams));
            return;
        }
        String message = "onRequestFailed: couldn't find unit id.";
        TapsellPlusLog.logError("MintegralRewardedVideo", message);
        onRequestFailed(new AdErrorResult(generalAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, message));
    }

    @Override
    public final void showAd(AdNetworkShowParams adNetworkShowParams)
    {
        super.showAd(adNetworkShowParams);
        TapsellPlusLog.logInfo("MintegralRewardedVideo", "showRewardedVideoAd() called.");
        String message;
        // Showing before a request, or while the video is still loading, is reported through
        // onShowError with the zone id from the show params.
        if (rewardedHandler == null)
        {
            message = "Trying to show ad before requesting.";
            TapsellPlusLog.logError("MintegralRewardedVideo", message);
            onShowError(new AdErrorResult(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Trying to show ad before requesting it."));
        }
        else if (!rewardedHandler.isReady())
        {
            message = "Ad is not ready.";
            TapsellPlusLog.logError("MintegralRewardedVideo", message);
            onShowError(new AdErrorResult(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Ad is not ready"));
        }
        else
        {
            ViewUtils.postToMainThread(new ShowAdTask(this, 19));
        }
    }

    public final void showVideo()
    {
        rewardedHandler.show();
    }

    public final void loadAd(GeneralAdRequestParams generalAdRequestParams)
    {
        // The unit id is cast to String without a check; requestAd has already ensured that the
        // key is present.
        rewardedHandler = new MBRewardVideoHandler(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId(), (String) generalAdRequestParams.getExtraParams().get("unitId"));
        // The listener is set before load so that load success or failure reaches this adapter.
        rewardedHandler.setRewardVideoListener(new RewardVideoAdListener(this, generalAdRequestParams));
        rewardedHandler.load();
    }

    public MintegralRewardedVideoAd(int adType)
    {
        super(adType);
    }

}
