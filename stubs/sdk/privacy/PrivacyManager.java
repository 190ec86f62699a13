package privacy;

import android.app.Activity;

import consent.ConsentStatus;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the consent the app gave (TapsellPlus.setGDPRConsent) and the privacy settings object a waterfall request carries. */
public final class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();
    public Object privacySettings;
    /** Null until the app gives or refuses consent. */
    public Boolean sdkConsent;

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public static ConsentStatus getUserConsentStatus() {
        Boolean consent = INSTANCE.sdkConsent;
        return consent == null ? ConsentStatus.UNKNOWN : consent ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public boolean getSdkConsentStatus(Activity activity) {
        return Boolean.TRUE.equals(sdkConsent);
    }
}
