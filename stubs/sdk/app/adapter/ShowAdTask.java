package app.adapter;

import com.google.android.gms.ads.AdView;

import mintegral.adapter.MintegralInterstitialAd;
import mintegral.adapter.MintegralRewardedVideoAd;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): a show step posted to the main thread: 12 destroys a banner that failed to load, 16 runs the task it wraps, 18 and 19 show a Mintegral interstitial / rewarded video. */
public final class ShowAdTask implements Runnable {
    public final Object target;
    public final int kind;

    public ShowAdTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((AdView) target).destroy();
                break;
            case 16:
                ((Runnable) target).run();
                break;
            case 18:
                ((MintegralInterstitialAd) target).showVideo();
                break;
            case 19:
                ((MintegralRewardedVideoAd) target).showVideo();
                break;
        }
    }
}
