package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): one entry of a waterfall: a network's zone. */
public class ZoneModel {
    private String zoneId;

    public String getZoneId() {
        return zoneId;
    }
}
