/*
 * Entry point for the Mintegral network. initSdk starts the SDK with an app id and key. The two
 * availability checks confirm that the SDK classes are on the classpath before requesting or
 * showing. Each load method registers a fresh adapter for a zone id through the inherited
 * addAdapter.
 */
package mintegral.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import network.AdNetwork;
import logging.TapsellPlusLog;
import util.ClassUtils;
import app.ui.WebServices;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

public final class MintegralAdapter extends AdNetwork
{
    public static void initSdk(Context context, String appId, String appKey)
    {
        MBridgeSDK mbridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        // The configuration map is built from the app id and key and is passed unchanged to init
        // below.
        Map<String, String> map = mbridgeSDK.getMBConfigurationMap(appId, appKey);
        // Consent is set before init, on the application context; the cast assumes
        // getApplicationContext returns an Application, which holds for a normal Android app.
        mbridgeSDK.setConsentStatus((Application) context.getApplicationContext(), 1);
        mbridgeSDK.init(map, (Application) context.getApplicationContext(), new SdkInitListener());
    }


    @Override
    public final boolean isRequestClassAvailable()
    {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("MintegralImp"), "checkClassExistInRequest", null);
        // The check is by class name, so an app built without the Mintegral SDK gets false here
        // instead of a NoClassDefFoundError later.
        if (!ClassUtils.isClassAvailable("com.mbridge.msdk.MBridgeSDK"))
        {
            TapsellPlusLog.logError("MintegralImp", "mintegral imp error");
            return false;
        }
        return true;
    }

    @Override
    public final boolean isShowClassAvailable(Activity activity)
    {
        TapsellPlusLog.log(Log.DEBUG, TapsellPlusLog.tag("MintegralImp"), "checkClassExistInShowing", null);
        if (!ClassUtils.isClassAvailable("com.mbridge.msdk.MBridgeSDK"))
        {
            TapsellPlusLog.logError("MintegralImp", "mintegral imp error");
            // Unlike the request-time check, a failure at show time also sends an error report
            // through the activity.
            WebServices.sendErrorReport(activity, "mintegral imp error");
            return false;
        }
        return true;
    }

    @Override
    public final void loadInterstitial(String zoneId)
    {
        addAdapter(zoneId, new MintegralInterstitialAd(0));
    }

    @Override
    public final void loadRewardedVideo(String zoneId)
    {
        addAdapter(zoneId, new MintegralRewardedVideoAd(1));
    }

    @Override
    public final void loadStandardBanner(String zoneId)
    {
        addAdapter(zoneId, new MintegralStandardBanner());
    }
}
