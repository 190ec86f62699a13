/*
 * Loads and shows a Mintegral interstitial video for one zone. requestAd stores the request
 * callback and checks for a "unitId" in the extra params: it either fails the request at once or
 * posts an AdRequestTask to the main thread. loadAd builds a handler, attaches an
 * InterstitialVideoAdListener and starts loading. showAd posts a ShowAdTask only when the handler
 * exists and is ready, and showVideo calls the handler's show. interstitialHandler links loading
 * and showing, so loadAd must run before showVideo.
 */
package mintegral.adapter;

import app.adapter.ShowAdTask;

import network.AdErrorResult;
import app.core.AdRequestTask;

import app.executor.ViewUtils;

import app.fullscreen.BaseFullScreenAdAdapter;

import logging.TapsellPlusLog;

import android.util.Log;

import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;

import app.appset.AdNetworkCallback;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class MintegralInterstitialAd extends BaseFullScreenAdAdapter
{
    public MBInterstitialVideoHandler interstitialHandler;

    @Override
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adRequestCallback)
    {
        this.requestCallback = adRequestCallback;
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("MintegralInterstitial"), "requestInterstitialAd() Called.", null);
        // A missing map and a map without "unitId" both fail the request; loadAd depends on this
        // check because it reads the key with no guard.
        if (!(generalAdRequestParams.getExtraParams() == null || generalAdRequestParams.getExtraParams().get("unitId") == null))
        {
            ViewUtils.postToMainThread(new AdRequestTask(6, this, generalAdRequestParams));
            return;
        }
        String message = "onRequestFailed: couldn't find unit id.";
        TapsellPlusLog.logError("MintegralInterstitial", message);
        onRequestFailed(new AdErrorResult(generalAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, message));
    }

    @Override
    public final void showAd(AdNetworkShowParams adNetworkShowParams)
    {
        super.showAd(adNetworkShowParams);
        TapsellPlusLog.logInfo("MintegralInterstitial", "showInterstitialAd() called.");
        String message;
        // These guards turn a show before any load, or before the SDK reports ready, into a show
        // error instead of a crash in showVideo.
        if (interstitialHandler == null)
        {
            message = "Trying to show ad before requesting.";
            TapsellPlusLog.logError("MintegralInterstitial", message);
            onShowError(new AdErrorResult(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Trying to show ad before requesting it."));
        }
        else if (!interstitialHandler.isReady())
        {
            message = "Ad is not ready.";
            TapsellPlusLog.logError("MintegralInterstitial", message);
            onShowError(new AdErrorResult(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Ad is not ready"));
        }
        else
        {
            ViewUtils.postToMainThread(new ShowAdTask(this, 18));
        }
    }

    public final void showVideo()
    {
        // There is no null check here, so callers must pass through showAd's guards first.
        interstitialHandler.show();
    }

    public final void loadAd(GeneralAdRequestParams generalAdRequestParams)
    {
        // Each call replaces any earlier handler, so only the latest load can be shown.
        interstitialHandler = new MBInterstitialVideoHandler(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId(), (String) generalAdRequestParams.getExtraParams().get("unitId"));
        interstitialHandler.setInterstitialVideoListener(new InterstitialVideoAdListener(this, generalAdRequestParams));
        interstitialHandler.load();
    }

    public MintegralInterstitialAd(int adType)
    {
        super(adType);
    }

}
