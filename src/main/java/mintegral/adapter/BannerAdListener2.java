package mintegral.adapter;

import com.mbridge.msdk.out.BannerAdListener;

/**
 * Listener attached to every banner view in loadBanner; it overrides no methods here.
 */
public final class BannerAdListener2 implements BannerAdListener
{
}
