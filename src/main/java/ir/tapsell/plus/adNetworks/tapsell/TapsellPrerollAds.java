/*
 * Static factories that build Tapsell preroll video ads with TapsellPrerollAd.Builder. The two
 * PlayerView variants return a built ad without requesting it. The two VideoView variants call
 * requestAd with the ad tag URL before returning. The companion variants also set a companion
 * container. In every variant the same VastRequestListener is wrapped in an event listener, an
 * error listener and a loader listener, so one caller object receives every callback from the ad.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.media3.ui.PlayerView;

import ir.tapsell.plus.VastRequestListener;
import ir.tapsell.sdk.preroll.TapsellPrerollAd;

/**
 * Declared abstract with only static methods, so it is used through the class and never
 * instantiated.
 */
public abstract class TapsellPrerollAds {

    /**
     * Builds the ad for a PlayerView but never calls requestAd, so the returned ad has not fetched
     * anything yet.
     */
    public static TapsellPrerollAd buildPlayerPreroll(Activity activity,
                                                      PlayerView player,
                                                      String videoUrl,
                                                      ViewGroup adContainer,
                                                      VastRequestListener listener) {

        // Each ad gets new event, error and loader wrappers around the same listener.
        return new TapsellPrerollAd.Builder(activity)
                .setVideoPlayer(player)
                .setVideoPath(videoUrl)
                .setAdContainer(adContainer)
                .addEventListener(new VastPrerollListener(listener))
                .addErrorListener(new VastPrerollErrorListener(listener))
                .addAdsLoaderListener(new VastPrerollLoaderListener(listener))
                .build();
    }

    /**
     * Same as requestVideoPreroll, but it also sets a companion container for a companion ad.
     */
    public static TapsellPrerollAd requestVideoPrerollWithCompanion(Activity activity,
                                                                    String adTagUrl,
                                                                    VideoView videoView,
                                                                    String videoUrl,
                                                                    ViewGroup adContainer,
                                                                    ViewGroup companionAdContainer,
                                                                    VastRequestListener listener) {


        // All three listeners are added in the builder, so they are attached before the request
        // below starts.
        TapsellPrerollAd ad = new TapsellPrerollAd.Builder(activity)
                .setVideoPlayer(videoView)
                .setVideoPath(videoUrl)
                .setAdContainer(adContainer)
                .setCompanionContainer(companionAdContainer)
                .addEventListener(new VastPrerollListener(listener))
                .addErrorListener(new VastPrerollErrorListener(listener))
                .addAdsLoaderListener(new VastPrerollLoaderListener(listener))
                .build();
        // The request is issued only after build, so any response reaches listeners that are
        // already in place.
        ad.requestAd(adTagUrl);
        return ad;
    }

    /**
     * Builds a VideoView-based preroll, requests it at once with the tag URL, and returns the ad
     * that is already requesting.
     */
    public static TapsellPrerollAd requestVideoPreroll(Activity activity,
                                                       String adTagUrl,
                                                       VideoView videoView,
                                                       String videoUrl,
                                                       ViewGroup adContainer,
                                                       VastRequestListener listener) {
        TapsellPrerollAd ad = new TapsellPrerollAd.Builder(activity)
                .setVideoPlayer(videoView)
                .setVideoPath(videoUrl)
                .setAdContainer(adContainer)
                .addEventListener(new VastPrerollListener(listener))
                .addErrorListener(new VastPrerollErrorListener(listener))
                .addAdsLoaderListener(new VastPrerollLoaderListener(listener))
                .build();
        // The caller gets the ad back after the request has started, and it can keep the ad to
        // control it later.
        ad.requestAd(adTagUrl);
        return ad;
    }

    /**
     * The PlayerView counterpart of requestVideoPrerollWithCompanion. It sets the companion
     * container but, like buildPlayerPreroll, never calls requestAd.
     */
    public static TapsellPrerollAd buildPlayerPrerollWithCompanion(Activity activity,
                                                                    PlayerView player,
                                                                    String videoUrl,
                                                                    ViewGroup adContainer,
                                                                    ViewGroup companionAdContainer,
                                                                    VastRequestListener listener) {

        return new TapsellPrerollAd.Builder(activity)
                .setVideoPlayer(player)
                .setVideoPath(videoUrl)
                .setAdContainer(adContainer)
                .setCompanionContainer(companionAdContainer)
                .addEventListener(new VastPrerollListener(listener))
                .addErrorListener(new VastPrerollErrorListener(listener))
                .addAdsLoaderListener(new VastPrerollLoaderListener(listener))
                .build();
    }
}
