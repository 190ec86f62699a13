package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the mediated ad networks. */
public enum AdNetworkEnum {
    AD_MOB, APPLOVIN, CHARTBOOST, FACEBOOK, MINTEGRAL, TAPSELL, UNITY_ADS
}
