package ir.tapsell.sdk.models;

/** Stand-in for the Tapsell SDK (not served by any registry): the platform that requests an ad. */
public enum SdkPlatformEnum {
    TAPSELL_PLUS
}
