package ir.tapsell.plus;

import android.view.ViewGroup;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): the app's native video layout: container, templates, view ids and player switches. */
public class TapsellPlusVideoAdHolder {
    public ViewGroup adContainer;
    public int contentViewTemplate, appInstallationViewTemplate;
    public int clickableId, ctaId, descriptionId, logoId, ratingId, sponsoredId, titleId, videoId;
    public boolean autoStartVideo, fullscreenBtnEnabled, muteVideoBtnEnabled, muteVideo;

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public int getContentViewTemplate() {
        return contentViewTemplate;
    }

    public int getAppInstallationViewTemplate() {
        return appInstallationViewTemplate;
    }

    public int getClickableId() {
        return clickableId;
    }

    public int getCtaId() {
        return ctaId;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public int getLogoId() {
        return logoId;
    }

    public int getRatingId() {
        return ratingId;
    }

    public int getSponsoredId() {
        return sponsoredId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getVideoId() {
        return videoId;
    }

    public boolean isAutoStartVideo() {
        return autoStartVideo;
    }

    public boolean isFullscreenBtnEnabled() {
        return fullscreenBtnEnabled;
    }

    public boolean isMuteVideoBtnEnabled() {
        return muteVideoBtnEnabled;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }
}
