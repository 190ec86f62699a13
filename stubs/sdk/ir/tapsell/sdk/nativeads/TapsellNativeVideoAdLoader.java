/*
 * Every Builder setter ignores its argument and returns the same Builder, and create ignores the
 * activity and model, so the layout ids and video flags set here reach nothing.
 */
package ir.tapsell.sdk.nativeads;

import android.app.Activity;

import ir.tapsell.sdk.models.tapsellModel.TapsellNativeVideoAdModel;

/** Stand-in for the Tapsell SDK (not served by any registry): puts a native video into the app's layout. This stand-in has no videos: a load is never answered. */
public class TapsellNativeVideoAdLoader {
    public void loadAd(Object listener) {
    }

    public static class Builder {
        public Builder setContentViewTemplate(int id) {
            return this;
        }

        public Builder setAppInstallationViewTemplate(int id) {
            return this;
        }

        public Builder setAutoStartVideoOnScreenEnabled(boolean enabled) {
            return this;
        }

        public Builder setFullscreenBtnEnabled(boolean enabled) {
            return this;
        }

        public Builder setMuteVideoBtnEnabled(boolean enabled) {
            return this;
        }

        public Builder setMuteVideo(boolean mute) {
            return this;
        }

        public Builder setClickableViewId(int id) {
            return this;
        }

        public Builder setCTAButtonId(int id) {
            return this;
        }

        public Builder setDescriptionId(int id) {
            return this;
        }

        public Builder setLogoId(int id) {
            return this;
        }

        public Builder setRatingId(int id) {
            return this;
        }

        public Builder setSponsoredId(int id) {
            return this;
        }

        public Builder setTitleId(int id) {
            return this;
        }

        public Builder setVideoId(int id) {
            return this;
        }

        public TapsellNativeVideoAdLoader create(Activity activity, TapsellNativeVideoAdModel model) {
            return new TapsellNativeVideoAdLoader();
        }
    }
}
