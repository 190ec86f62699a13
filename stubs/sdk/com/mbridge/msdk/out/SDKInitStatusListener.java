package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): init status listener (the tree's implementation overrides nothing). */
public interface SDKInitStatusListener {
}
