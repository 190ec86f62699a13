package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): the result of initialization. */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFailed(String message);
}
