package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): banner listener (the tree's implementation overrides nothing). */
public interface BannerAdListener {
}
