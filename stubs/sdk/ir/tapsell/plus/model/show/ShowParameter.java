package ir.tapsell.plus.model.show;

import android.view.ViewGroup;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.ZoneModel;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an app's show call: the response id (zone local id), ad type, the app's listener, and for a banner its container; the waterfall sets the zone and the network that shows. */
public class ShowParameter {
    private final String zoneLocalId;
    private final AdTypeEnum adType;
    private final AdShowListener adShowListener;
    public final ViewGroup adContainer;
    private String zoneId;
    public ZoneModel zoneModel;

    public ShowParameter(String zoneLocalId, AdTypeEnum adType, AdShowListener adShowListener, ViewGroup adContainer) {
        this.zoneLocalId = zoneLocalId;
        this.adType = adType;
        this.adShowListener = adShowListener;
        this.adContainer = adContainer;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdShowListener getAdShowListener() {
        return adShowListener;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public ZoneModel getZoneModel() {
        return zoneModel;
    }

    public void setZoneModel(ZoneModel zoneModel) {
        this.zoneModel = zoneModel;
    }
}
