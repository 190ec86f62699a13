package mintegral.adapter;

import com.mbridge.msdk.out.SDKInitStatusListener;

import logging.Logger2;

/**
 * Init status callback handed to the SDK by initSdk; logs the result.
 */
public final class SdkInitListener implements SDKInitStatusListener
{
    @Override
    public void onInitSuccess()
    {
        Logger2.logInfo("MintegralImp", "initialized successfully");
    }

    @Override
    public void onInitFailed(String message)
    {
        Logger2.logError("MintegralImp", "initialization failed: " + message);
    }
}
