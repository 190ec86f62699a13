/*
 * Requests Mintegral standard banners. requestAd runs the base request logic and fails when the
 * extra params lack a "unitId". Otherwise it posts a DeferredTask carrying the params and unit id
 * to the main thread. loadBanner creates an MBBannerView and maps the Tapsell Plus banner type to
 * a Mintegral BannerSize. It then sizes the view with applyLayoutParams, configures it and starts
 * loading with a MintegralBannerAdListener attached. Any exception along the way is reported as a
 * request failure.
 */
package mintegral.adapter;

import app.adapter.DeferredTask;

import app.banner.BaseBannerAdapter;

import network.AdErrorResult;

import app.executor.ViewUtils;

import logging.TapsellPlusLog;

import app.mapper.BannerSizeMapper;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import app.appset.AdNetworkCallback;

import java.util.Map;

public final class MintegralStandardBanner extends BaseBannerAdapter
{

    /**
     * Sizes the view in density-independent pixels, converted to real pixels for the activity's
     * screen. For BANNER_320x50 on a display with density 2.0, the width becomes 640 and the
     * height 100; fractional results are truncated by the int cast.
     */
    public static void applyLayoutParams(Activity activity, MBBannerView mBBannerView, TapsellPlusBannerType tapsellPlusBannerType)
    {
        int width, height;
        switch (tapsellPlusBannerType)
        {
            // Any type not listed below falls back to WRAP_CONTENT in both directions.
            default:
                width = FrameLayout.LayoutParams.WRAP_CONTENT;
                height = FrameLayout.LayoutParams.WRAP_CONTENT;
                break;
            case BANNER_320x50:
                width = 320;
                height = 50;
                break;
            case BANNER_300x250:
                width = 300;
                height = 250;
                break;
            case BANNER_728x90:
                width = 728;
                height = 90;
                break;
            case BANNER_250x250:
                width = 250;
                height = 250;
                break;
            case BANNER_160x600:
                width = 160;
                height = 600;
                break;
            case BANNER_468x60:
                width = 468;
                height = 60;
                break;
            case BANNER_320x90:
                width = 320;
                height = 90;
                break;
            case BANNER_320x100:
                width = 320;
                height = 100;
                break;
        }
        // WRAP_CONTENT is a negative constant, so this test keeps it out of the dp conversion,
        // which would otherwise turn it into an unrelated negative size.
        if (width >= 0)
            width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());
        if (height >= 0)
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
        mBBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    @Override
    public final void requestAd(StandardBannerAdRequestParams standardBannerAdRequestParams, AdNetworkCallback adRequestCallback)
    {
        super.requestAd(standardBannerAdRequestParams, adRequestCallback);

        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag(""), "requesting an standard banner", null);

        Map<String, String> map = standardBannerAdRequestParams.getExtraParams();
        // A missing map and a map without the key are treated alike and end the request here.
        if (map == null || map.get("unitId") == null)
        {
            String message = "requestStandardBanner: Failed to retrieve unit id";
            TapsellPlusLog.logError("MintegralStandardBanner", message);
            onRequestFailed(new AdErrorResult(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, message));
            return;
        }

        String unitId = map.get("unitId");
        // The unit id is read once here and handed to the deferred task, so loadBanner receives it
        // as a parameter rather than looking it up again.
        ViewUtils.postToMainThread(new DeferredTask(this, 9, standardBannerAdRequestParams, unitId));
    }

    @Override
    public final void showAd(AdNetworkStandardShowParams adNetworkStandardShowParams)
    {
        adNetworkStandardShowParams.getAdResponse();

        onShowError(new AdErrorResult(adNetworkStandardShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Unexpected error occurred retrieving adResponse"));
    }

    public final void loadBanner(StandardBannerAdRequestParams standardBannerAdRequestParams, String unitId)
    {
        // Any exception from creating, sizing or configuring the view is caught and becomes a
        // request failure whose message is prefixed with "Unknown: ".
        try
        {
            MBBannerView mBBannerView = new MBBannerView(standardBannerAdRequestParams.getActivity());
            BannerSize bannerSize = BannerSizeMapper.toBannerSize(standardBannerAdRequestParams.getTapsellPlusBannerType());
            // A type with no Mintegral size is logged and fails the request. The view is then
            // neither initialised nor loaded.
            if (bannerSize == null)
            {
                TapsellPlusLog.logError("MintegralStandardBanner", "This Banner Size is not Valid for Mintegral!");
                onRequestFailed(new AdErrorResult(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "This Banner Size is not Valid for Mintegral!"));
            }
            else
            {
                // Layout params are applied before init and load, using the same banner type that
                // produced bannerSize.
                applyLayoutParams(standardBannerAdRequestParams.getActivity(), mBBannerView, standardBannerAdRequestParams.getTapsellPlusBannerType());
                mBBannerView.init(bannerSize, standardBannerAdRequestParams.getAdNetworkZoneId(), unitId);
                mBBannerView.setRefreshTime(60);
                mBBannerView.setAllowShowCloseBtn(false);
                // The listener is attached before load so that the load outcome reaches this
                // adapter together with the original request params.
                mBBannerView.setBannerAdListener(new MintegralBannerAdListener(this, standardBannerAdRequestParams));
                mBBannerView.load();
            }
        } catch (Exception exception)
        {
            String message = "Unknown: " + exception.getLocalizedMessage();
            onRequestFailed(new AdErrorResult(standardBannerAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, message));
        }
    }

}
