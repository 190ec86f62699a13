package mintegral.adapter;

import com.mbridge.msdk.out.SDKInitStatusListener;

import logging.TapsellPlusLog;

/**
 * Init status callback handed to the SDK by initSdk; logs the result.
 */
public final class SdkInitListener implements SDKInitStatusListener
{
    @Override
    public void onInitSuccess()
    {
        TapsellPlusLog.logInfo("MintegralImp", "initialized successfully");
    }

    @Override
    public void onInitFailed(String message)
    {
        TapsellPlusLog.logError("MintegralImp", "initialization failed: " + message);
    }
}
