package ir.tapsell.plus.model;

import java.util.Map;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): one entry of a waterfall: a network's zone, its extra parameters and show options. */
public class ZoneModel {
    private String zoneId;
    private AdNetworkEnum name;
    private Map<String, String> extraParams;
    private OptionModel options = new OptionModel();

    public String getZoneId() {
        return zoneId;
    }

    public AdNetworkEnum getName() {
        return name;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public OptionModel getOptions() {
        return options;
    }
}
