package ir.tapsell.plus.model;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): the ad networks an initialization reports. */
public enum AdNetworks {
    TAPSELL, AD_MOB, UNITY_ADS, MINTEGRAL
}
