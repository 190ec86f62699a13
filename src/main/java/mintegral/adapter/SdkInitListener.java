package mintegral.adapter;

import com.mbridge.msdk.out.SDKInitStatusListener;

/**
 * Init status callback handed to the SDK by initSdk; it overrides no methods here.
 */
public final class SdkInitListener implements SDKInitStatusListener
{
}
