package ir.tapsell.sdk.preroll;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.media3.ui.PlayerView;

/** Stand-in for the Tapsell SDK (not served by any registry): a VAST preroll ad before the app's video. This stand-in has no VAST ads: a request is never answered. */
public class TapsellPrerollAd {
    public void requestAd(String adTagUrl) {
    }

    public static class Builder {
        public Builder(Activity activity) {
        }

        public Builder setVideoPlayer(VideoView player) {
            return this;
        }

        public Builder setVideoPlayer(PlayerView player) {
            return this;
        }

        public Builder setVideoPath(String path) {
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            return this;
        }

        public Builder setCompanionContainer(ViewGroup container) {
            return this;
        }

        public Builder addEventListener(TapsellPrerollEventListener listener) {
            return this;
        }

        public Builder addErrorListener(Object listener) {
            return this;
        }

        public Builder addAdsLoaderListener(Object listener) {
            return this;
        }

        public TapsellPrerollAd build() {
            return new TapsellPrerollAd();
        }
    }
}
