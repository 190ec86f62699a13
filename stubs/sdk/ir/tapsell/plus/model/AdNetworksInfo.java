package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the ad network ids the device data carries. */
public class AdNetworksInfo {
    public String tapsellId, adMobId, unityAdId, mintegralId, mintegralKey, facebookId, chartBoostId, chartBoostSig, appLovinId;
}
