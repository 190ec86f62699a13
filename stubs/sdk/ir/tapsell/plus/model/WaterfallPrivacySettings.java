package ir.tapsell.plus.model;

import consent.ConsentStatus;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the consent and install source a waterfall request carries. */
public class WaterfallPrivacySettings {
    private ConsentStatus userConsentStatus;
    private boolean sdkConsentStatus;
    private String installationSource;

    public void setUserConsentStatus(ConsentStatus userConsentStatus) {
        this.userConsentStatus = userConsentStatus;
    }

    public void setSdkConsentStatus(boolean sdkConsentStatus) {
        this.sdkConsentStatus = sdkConsentStatus;
    }

    public void setInstallationSource(String installationSource) {
        this.installationSource = installationSource;
    }
}
