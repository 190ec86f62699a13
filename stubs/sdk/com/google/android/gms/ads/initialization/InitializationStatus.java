package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (AdMob; not served by any registry): initialization status; no mediation adapters are present. */
public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
