package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): ad request (carries no targeting). */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
